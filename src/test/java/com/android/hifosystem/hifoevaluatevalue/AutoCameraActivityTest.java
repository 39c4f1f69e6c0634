/*
 * Robolectric tests for the two photo screens, one on the old Camera API and one on camera2. Each
 * screen is opened with matching lists of category ids and names and gets its preview surface
 * created by hand; then it is clicked through. What a capture saves is checked in LocalFileDB and
 * in StoragePath.photoDir. setUp resets statics and then creates the storage folders, so photoDir
 * is set up afresh for each test.
 */
package com.android.hifosystem.hifoevaluatevalue;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.util.Size;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import com.android.hifosystem.hifoevaluatevalue.DBFileImage.FileDB.LocalFileDB;
import com.android.hifosystem.hifoevaluatevalue.DBFileImage.FileDB.LocalFileEntity;
import com.android.hifosystem.hifoevaluatevalue.framework_fileoperate.StoragePath;


import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AutoCameraActivityTest {
    /**
     * Application context shared by the intents and the database reads.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppTestSupport.resetStatics();
        StoragePath.createDirs();
    }

    /**
     * Builds both lists in the same order, each id being "id-" plus its name. For example, "室内"
     * gives "id-室内", the id the capture tests expect.
     */
    private Intent intent(Class<?> screen, String... names) {
        ArrayList<String> ids = new ArrayList<>();
        for (String name : names) {
            ids.add("id-" + name);
        }
        return new Intent(app, screen).putStringArrayListExtra("categoryIds", ids)
                .putStringArrayListExtra("categoryNames", new ArrayList<>(Arrays.asList(names)));
    }

    /** The device creating the preview surface. */
    private AutoCameraActivity camera(String... names) {
        AutoCameraActivity activity = Robolectric.buildActivity(AutoCameraActivity.class,
                intent(AutoCameraActivity.class, names)).setup().get();
        // Robolectric does not create the surface itself. Every registered callback gets
        // surfaceCreated, then a 480×640 change is emitted, in the order a device would report
        // them.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(activity.autoSurfaceView).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        holder.emitSurfaceChanged(ImageFormat.JPEG, 480, 640);
        return activity;
    }

    /**
     * Closes the database before asserting, then requires exactly one saved record.
     */
    private LocalFileEntity onlyRecord() {
        LocalFileDB db = new LocalFileDB(app);
        List<LocalFileEntity> records = db.list();
        db.close();
        assertEquals(1, records.size());
        return records.get(0);
    }

    /**
     * A 64×64 bitmap as JPEG bytes; decoded at 1/8 size it is 8 px wide.
     */
    private static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    @Test
    public void pictureIsSavedAndRecordedUnderSelectedCategory() throws Exception {
        AutoCameraActivity activity = camera("门头", "室内");
        View first = activity.mRadioGroupContent.getChildAt(0);
        View second = activity.mRadioGroupContent.getChildAt(1);
        // The first category is selected when the screen opens, and clicking another moves the
        // selection to it.
        assertTrue(first.isSelected());
        second.performClick();
        assertTrue(second.isSelected());
        assertFalse(first.isSelected());

        // ShadowCamera hands the JPEG callback an empty array: the file is written, just empty.
        activity.findViewById(R.id.take_picture_image).performClick();
        LocalFileEntity record = onlyRecord();
        // The record takes its id and name from the selected category, not from the first one.
        assertEquals("id-室内", record.getCategoryId());
        assertEquals("室内", record.getCategoryName());
        File file = new File(record.getLocalFilePath());
        // The photo is saved directly in photoDir.
        assertEquals(new File(StoragePath.photoDir), file.getParentFile());
        assertTrue(file.exists());

        // Real JPEG bytes through the same callback show in skanImage, decoded at 1/8 size.
        activity.onPictureTaken(jpeg(), null);
        // 64 px decoded at 1/8 gives 8 px.
        assertEquals(8, ((BitmapDrawable) activity.skanImage.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void touchFocusesCamera() {
        AutoCameraActivity activity = camera("门头");
        // A true result means the view consumed the touch.
        assertTrue(activity.autoSurfaceView.dispatchTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0)));
        // mCamera is a private field read by reflection. The shadow records that autofocus was
        // requested.
        Camera camera = ReflectionHelpers.getField(activity.autoSurfaceView, "mCamera");
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());
    }

    @Test
    public void cancelCloses() {
        AutoCameraActivity activity = camera("门头");
        activity.findViewById(R.id.cancel_takepicture).performClick();
        // Cancel finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shadesShowOnlyWhereMoreToScroll() {
        // Thirty tabs overflow the strip. At the start only the right shade shows; after scrolling
        // fully right only the left one does.
        String[] names = new String[30];
        Arrays.fill(names, "分类");
        AutoCameraActivity activity = camera(names);
        assertEquals(View.GONE, activity.shadeLeft.getVisibility());
        assertEquals(View.VISIBLE, activity.shadeRight.getVisibility());
        activity.mColumnHorizontalScrollView.fullScroll(View.FOCUS_RIGHT);
        // Idling runs the scroll callbacks that update the shades.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.shadeLeft.getVisibility());
        assertEquals(View.GONE, activity.shadeRight.getVisibility());
    }

    @Test
    public void camera2PreviewsAndSavesUnderSelectedCategory() throws Exception {
        // Camera2 needs a camera with a stream configuration map. 640×480 output sizes are
        // registered for the default format and one explicit format, and the camera is added under
        // id 0.
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder().addOutputSize(new Size(640, 480))
                        .addOutputSize(0x21, new Size(640, 480)).build());
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", characteristics);
        AutoCamera2Activity activity = Robolectric.buildActivity(AutoCamera2Activity.class,
                intent(AutoCamera2Activity.class, "门头", "室内")).setup().get();
        // No real texture ever becomes available, so the listener is called directly. Idling then
        // lets the camera open and the capture session form on the main looper.
        activity.autoSurfaceView.getSurfaceTextureListener()
                .onSurfaceTextureAvailable(new SurfaceTexture(0), 480, 640);
        shadowOf(Looper.getMainLooper()).idle();
        // mSession is read by reflection; a non-null value means the preview session exists.
        assertNotNull(ReflectionHelpers.getField(activity.autoSurfaceView, "mSession"));

        // Selects the second category before capturing.
        activity.mRadioGroupContent.getChildAt(1).performClick();
        // The capture is sent, but Robolectric's ImageReader never gets the frame: hand the bytes in.
        activity.findViewById(R.id.take_picture_image2).performClick();
        // The camera2 screen takes only the bytes, with no camera argument.
        activity.onPictureTaken(jpeg());
        LocalFileEntity record = onlyRecord();
        assertEquals("id-室内", record.getCategoryId());
        // Real bytes this time, so the saved file is non-empty.
        assertTrue(new File(record.getLocalFilePath()).length() > 0);
        shadowOf(Looper.getMainLooper()).idle(); // lets the debounced click listeners take clicks again
        activity.findViewById(R.id.cancel_takepicture2).performClick();
        assertTrue(activity.isFinishing());
    }
}
