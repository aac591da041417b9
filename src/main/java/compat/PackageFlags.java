package compat;

import android.content.pm.PackageManager;

/** PackageManager flags for API 33 and later. */
public final class PackageFlags {
    /**
     * ApplicationInfoFlags exists only from API 33, so call this only there.
     */
    public static PackageManager.ApplicationInfoFlags defaultFlags() {
        return PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
    }
}
