package com.android.hifosystem.hifoevaluatevalue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.hifosystem.hifoevaluatevalue.framework_fileoperate.StoragePath;

import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import standin.StandInServer;

/** Shared by the screen tests: the stand-in server with the shipped seed, and waiting for replies. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Starts the stand-in server with stubs/standin/seed.json and points the app's settings at it. */
    public static StandInServer startServer() throws IOException {
        resetStatics();
        StandInServer server = StandInServer.start(new File("stubs/standin/seed.json"));
        server.pointAppAtMe();
        return server;
    }

    /**
     * Statics outlive a test in Robolectric's sandbox: the photo folder points into the previous
     * test's files, and ButterKnife's click debounce waits for a post that died with its looper.
     */
    public static void resetStatics() {
        StoragePath.photoDir = "";
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Counted rather than timed: Robolectric's clock stands still while the looper is paused.
        for (int tries = 0; !condition.call(); tries++) {
            if (tries > 750) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
