/*
 * Single test that the app boots under Robolectric with native graphics. The application object
 * must be the app's own class, with its static context set. The launcher is found by asking the
 * package manager for MAIN/LAUNCHER in this package rather than by naming a class; it is then
 * built, made visible and drawn into a bitmap saved as a PNG. The server is stopped in a finally
 * block, so a failed assertion does not leave it running.
 */
package com.android.hifosystem.hifoevaluatevalue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.android.hifosystem.hifoevaluatevalue.framework_care.HiFoEvaluateApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import standin.StandInServer;

/**
 * The app's start, as README's start command runs it: the stand-in server with the seed, the
 * application class, the manifest's LAUNCHER activity, and a screenshot of its window in target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void applicationAndLauncherComeUp() throws Exception {
        StandInServer server = AppTestSupport.startServer();
        try {
            assertTrue(RuntimeEnvironment.getApplication() instanceof HiFoEvaluateApplication);
            assertNotNull(HiFoEvaluateApplication.getContext());

            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(HiFoEvaluateApplication.getContext().getPackageName());
            List<ResolveInfo> launchers = HiFoEvaluateApplication.getContext().getPackageManager()
                    .queryIntentActivities(main, 0);
            // Exactly one launcher activity is expected; adding a second one breaks this test.
            assertEquals(1, launchers.size());
            // asSubclass throws ClassCastException if the resolved class is not an Activity.
            Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name)
                    .asSubclass(Activity.class);
            // visible() attaches the window so the decor view gets a size. Bitmap.createBitmap
            // throws on a zero width or height.
            Activity activity = Robolectric.buildActivity(launcher, main).setup().visible().get();

            View window = activity.getWindow().getDecorView();
            Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            // Native graphics mode makes this draw real pixels.
            window.draw(new Canvas(shot));
            // The path is relative to the working directory, and FileOutputStream throws if the
            // target folder does not exist.
            File png = new File("target/launcher.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // A non-empty file shows the compressed image was written.
            assertTrue(png.length() > 0);
        } finally {
            server.stop();
        }
    }
}
