// Stand-in for the mp3 recorder library's set-up call (microphone and encoder are a device, not
// served by any registry): it only remembers that it was initialised.
package com.czt.mp3recorder;

import android.content.Context;

public class Mp3RecorderUtil {
    static boolean initialised;

    public static void init(Context context, boolean debug) {
        initialised = true;
    }
}
