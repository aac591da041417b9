package options;

/** Advanced options of the analytics client's config. */
public final class ConfigOptions {
    /**
     * Fields start false and zero until set.
     */
    public boolean preloadFeatures, captureApplicationLifecycle, captureDeepLinks, sendFeatureFlags;
    public long flushIntervalMillis;
}
