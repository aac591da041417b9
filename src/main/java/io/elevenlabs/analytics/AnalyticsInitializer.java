/*
 * Reads an API key and host from the app manifest's meta-data, builds a client configuration with
 * feature preloading, lifecycle and deep-link capture enabled, and passes it to the SDK setup and
 * the shared client holder. The startup framework calls create, and the empty dependency list
 * means no other initializer must run first.
 */
package io.elevenlabs.analytics;

import setup.ClientConfig;
import setup.SdkSetup;

import compat.PackageFlags;

import options.ConfigOptions;

import client.ClientHolder;

import androidx.startup.Initializer;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

/** Auto-initializes the Analytics client via App Startup. */
public final class AnalyticsInitializer implements Initializer<ClientConfig> {

    // A missing package propagates NameNotFoundException unchanged.
    @SneakyThrows(PackageManager.NameNotFoundException.class)
    @Override
    public final ClientConfig create(Context context) {
        String apiKey = readMetaDataString(context, "com.posthog.api-key");
        // A missing meta-data key becomes an empty string, so the config constructor never
        // receives null for the key or the host.
        if (apiKey == null) apiKey = "";
        String host = readMetaDataString(context, "com.posthog.host");
        if (host == null) host = "";

        ConfigOptions advanced = new ConfigOptions();
        advanced.preloadFeatures = true;
        advanced.captureApplicationLifecycle = true;
        advanced.captureDeepLinks = true;
        advanced.sendFeatureFlags = false;
        advanced.flushIntervalMillis = 500L;

        ClientConfig config = new ClientConfig(apiKey, host);
        config.preloadFeatureFlags = true;
        config.captureLifecycle = true;
        config.captureDeepLinks = true;
        config.advanced = advanced;

        // Setup and registration run together under SdkSetup.lock, so no other block holding the
        // same lock can run between them.
        synchronized (SdkSetup.lock) {
            // Falls back to the given context when getApplicationContext returns null.
            Context app = context.getApplicationContext();
            SdkSetup.setup(app != null ? app : context, config);
            ClientHolder.instance.register(config);
        }
        return config;
    }

    @Override
    public final List<Class<? extends Initializer<?>>> dependencies() {
        return new ArrayList<>();
    }

    public static String readMetaDataString(Context context, String key) throws PackageManager.NameNotFoundException {
        ApplicationInfo applicationInfo;
        // On API 33 and later the flags come from PackageFlags.defaultFlags(); older versions pass
        // GET_META_DATA, without which metaData is not filled in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            applicationInfo = context.getPackageManager().getApplicationInfo(
                context.getPackageName(),
                PackageFlags.defaultFlags()
            );
        } else {
            //noinspection deprecation
            applicationInfo = context.getPackageManager().getApplicationInfo(
                context.getPackageName(),
                PackageManager.GET_META_DATA
            );
        }
        BaseBundle metaData = applicationInfo.metaData;
        // Returns null when the manifest has no meta-data at all or when the key is absent.
        return metaData != null ? metaData.getString(key) : null;
    }
}
