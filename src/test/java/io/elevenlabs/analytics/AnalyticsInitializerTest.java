/*
 * Checks under Robolectric that AnalyticsInitializer builds a ClientConfig from the app's
 * meta-data keys, stores the app context in SdkSetup and registers the config in ClientHolder;
 * absent keys give empty strings and a missing package raises NameNotFoundException.
 */
package io.elevenlabs.analytics;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.startup.AppInitializer;
import client.ClientHolder;
import setup.ClientConfig;
import setup.SdkSetup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsInitializerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startupSetsUpAndRegistersConfigFromMetaData() {
        Bundle metaData = new Bundle();
        metaData.putString("com.posthog.api-key", "key");
        metaData.putString("com.posthog.host", "host");
        // Writing onto the shadow package's ApplicationInfo makes the initializer's
        // package-manager lookup return these keys.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;

        ClientConfig config = AppInitializer.getInstance(app).initializeComponent(AnalyticsInitializer.class);

        assertEquals("key", config.apiKey);
        assertEquals("host", config.host);
        // assertSame proves the registered object is the very one returned, not an equal copy.
        assertSame(config, ClientHolder.instance.config);
        assertSame(app, SdkSetup.context);
    }

    @Test
    public void absentMetaDataGivesEmptyKeyAndHost() {
        ClientConfig config = new AnalyticsInitializer().create(app);
        assertEquals("", config.apiKey);
        assertEquals("", config.host);
    }

    @Test(expected = PackageManager.NameNotFoundException.class)
    public void missingPackageThrowsNameNotFound() {
        // With the app's own package gone, looking up its ApplicationInfo fails.
        shadowOf(app.getPackageManager()).removePackage(app.getPackageName());
        new AnalyticsInitializer().create(app);
    }
}
