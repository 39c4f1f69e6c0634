// Stand-in for the JPush client (a push service that can't be had here): the two calls the
// application makes, which only record the settings.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    static boolean debugMode;
    static boolean initialised;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        // The context is ignored and only a flag is set, while the real SDK's init starts its push
        // service.
        initialised = true;
    }
}
