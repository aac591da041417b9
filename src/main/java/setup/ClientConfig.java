/*
 * Holds the analytics client's key, host and optional feature settings.
 */
package setup;

import options.ConfigOptions;

import lombok.RequiredArgsConstructor;

/** The analytics client's config. */
@RequiredArgsConstructor
public final class ClientConfig {
    /**
     * Only these final fields become Lombok's constructor arguments.
     */
    public final String apiKey, host;
    public boolean preloadFeatureFlags, captureLifecycle, captureDeepLinks;
    public ConfigOptions advanced;
}
