package setup;

import android.content.Context;

/** Sets the analytics SDK up; lock guards setup together with registration. */
public final class SdkSetup {
    public static final Object lock = new Object();
    public static Context context;
    public static ClientConfig config;

    /**
     * Overwrites any earlier context and config; lock is not taken here.
     */
    public static void setup(Context context, ClientConfig config) {
        SdkSetup.context = context;
        SdkSetup.config = config;
    }
}
