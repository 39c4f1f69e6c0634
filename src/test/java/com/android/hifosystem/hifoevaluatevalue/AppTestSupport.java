package com.android.hifosystem.hifoevaluatevalue;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.android.hifosystem.hifoevaluatevalue.framework_fileoperate.FileOkHttpLoadUtil;
import com.android.hifosystem.hifoevaluatevalue.framework_fileoperate.StoragePath;

import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.OkHttpClient;
import standin.StandInServer;

/** Shared by the screen tests: the stand-in server with the shipped seed, and waiting for replies. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Starts the stand-in server with stubs/standin/seed.json and points the app's settings at it. */
    public static StandInServer startServer() throws IOException {
        // Reset before the server starts, because each test otherwise inherits the previous test's
        // statics.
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
            // The limit is 750 tries with 20 ms sleeps, about 15 seconds of real time plus looper
            // work, before failing.
            if (tries > 750) {
                throw new AssertionError("timed out waiting");
            }
            // Runs the work posted to the main thread, which is where replies from network threads
            // are delivered.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Waits until every upload call has ended, then hands their replies to the screen. */
    public static void finishUploads() throws Exception {
        // The app's shared client is read by reflection. Its dispatcher counts the calls still in
        // flight.
        final OkHttpClient client = ReflectionHelpers.getStaticField(FileOkHttpLoadUtil.class, "client");
        waitFor(() -> client.dispatcher().runningCallsCount() == 0);
        // One more idle delivers the callbacks that the ended calls posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Holds a hold-to-talk button down for that long on the app's clock, then lets go. */
    public static void holdToTalk(View button, Duration held) {
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The hold is measured on the looper's clock between these two events. The recorder
        // classes are instrumented to read that clock, so idleFor sets the clip length.
        shadowOf(Looper.getMainLooper()).idleFor(held);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** Writes a small JPEG of that name and makes MediaStore answer every pick with its path. */
    public static File albumPhoto(Context context, String name) throws IOException {
        final File picked = new File(context.getExternalFilesDir(null), name);
        try (OutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Every query under the "media" authority returns one row with this file's path. The
        // projection must have exactly one column, or addRow throws.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
                MatrixCursor cursor = new MatrixCursor(p);
                cursor.addRow(new Object[] {picked.getPath()});
                return cursor;
            }
            @Override public String getType(Uri u) { return null; }
            @Override public Uri insert(Uri u, ContentValues v) { return null; }
            @Override public int delete(Uri u, String s, String[] a) { return 0; }
            @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        return picked;
    }
}
