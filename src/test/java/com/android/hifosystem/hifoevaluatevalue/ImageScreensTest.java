/*
 * Robolectric tests for the photo screens: the local photo grid fed from LocalFileDB, the survey
 * photo grid fed by the server, the full-size gallery pager, the zoomable image view, and the list
 * of records not yet uploaded. Local records are made by record(), which writes an empty file and
 * a database row. Tests that need the network start StandInServer and keep it in server so the
 * After method stops it. Each click and tap is followed by 500 ms of Robolectric clock, so
 * debounced listeners and the double-tap timeout are out of the way before the next step.
 */
package com.android.hifosystem.hifoevaluatevalue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.hifosystem.hifoevaluatevalue.AutoView.WaitDialog;
import com.android.hifosystem.hifoevaluatevalue.DBFileImage.FileDB.LocalFileDB;
import com.android.hifosystem.hifoevaluatevalue.DBFileImage.FileDB.LocalFileEntity;
import com.android.hifosystem.hifoevaluatevalue.view.ImageZoomView;

import java.io.File;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ImageScreensTest {
    /**
     * Null in tests that never start the server, hence the check before stop.
     */
    private StandInServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    /**
     * The file must exist so deletion can be checked. The row carries the path, file name and
     * category.
     */
    private static File record(String name, String category) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        file.createNewFile();
        LocalFileEntity entity = new LocalFileEntity();
        entity.setLocalFilePath(file.getPath());
        entity.setFileName(name);
        entity.setCategoryName(category);
        LocalFileDB db = new LocalFileDB(RuntimeEnvironment.getApplication());
        db.add(entity);
        db.close();
        return file;
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling after setup runs work posted while the screen started, so the assertions see its
        // first state.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A click, then time past the debounce and double-tap windows. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void photosShowDeleteAndOpenGallery() throws Exception {
        File first = record("a.jpg", "门头");
        File second = record("b.jpg", "客厅");
        // No extras: the screen lists what record() stored.
        ImageAddActivity activity = start(ImageAddActivity.class, null);
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.image_operate_gridview);
        assertEquals(2, grid.getChildCount());
        // Outside edit mode each cell's delete icon is hidden.
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.add_friends_item_image).getVisibility());

        click(grid.getChildAt(1));
        // The gallery gets every path in database order and the clicked index, here 1.
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(GallaryBigMapActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(Arrays.asList(first.getPath(), second.getPath()), gallery.getStringArrayListExtra("images"));
        assertEquals(1, gallery.getIntExtra("position", -1));

        click(activity.findViewById(R.id.title_right_text));
        // The right title text switches the grid to edit mode and then reads 完成.
        assertEquals("完成", text(activity, R.id.title_right_text));
        click(grid.getChildAt(0).findViewById(R.id.add_friends_item_image));
        // Deleting removes the file, the database row and the grid cell.
        assertFalse(first.exists());
        LocalFileDB db = new LocalFileDB(activity);
        assertEquals(second.getPath(), db.list().get(0).getLocalFilePath());
        assertEquals(1, db.list().size());
        db.close();
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    @Test
    public void noPhotosGivesEmptyGrid() {
        ImageAddActivity activity = start(ImageAddActivity.class, null);
        click(activity.findViewById(R.id.title_right_text));
        // Edit mode on an empty grid still shows no cells, and the left title image closes the
        // screen.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.image_operate_gridview)).getAdapter().getItemCount());
        click(activity.findViewById(R.id.title_left_image));
        assertTrue(activity.isFinishing());
    }

    private AddImageActivity survey(String rid) throws Exception {
        server = AppTestSupport.startServer();
        Intent intent = new Intent().putExtra("rid", rid);
        AddImageActivity activity = Robolectric.buildActivity(AddImageActivity.class, intent).setup().get();
        // The reply may already be in: the wait dialog was shown, and is hidden once it is.
        assertTrue(ShadowDialog.getLatestDialog() instanceof WaitDialog);
        // Runs the looper until the reply hides the wait dialog.
        AppTestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    @Test
    public void surveyFilesLoadIntoGrid() throws Exception {
        AddImageActivity activity = survey("survey-1");
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.survey_addimage_recyclerView);
        // survey-1 has two files in the seed.
        assertEquals(2, grid.getChildCount());
        click(grid.getChildAt(1));
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        // Gallery URLs are the server base plus HifoEva/Images/ plus the file name.
        assertEquals(server.baseUrl() + "HifoEva/Images/survey-1-hall.jpg",
                gallery.getStringArrayListExtra("images").get(1));

        click(activity.findViewById(R.id.title_right_text));
        // In edit mode, the delete icon of the first cell leaves one item.
        click(grid.getChildAt(0).findViewById(R.id.add_friends_item_image));
        assertEquals(1, grid.getAdapter().getItemCount());
        click(activity.findViewById(R.id.title_left_image));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownSurveyShowsMessage() throws Exception {
        AddImageActivity activity = survey("survey-x");
        // The server's error message for an unknown survey shows as a toast, and the grid stays
        // empty.
        assertEquals("no such survey", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.survey_addimage_recyclerView)).getAdapter().getItemCount());
    }

    /** A PNG uploaded to the stand-in server (by URL), then a missing local file. */
    private GallaryBigMapActivity gallery(int position) throws Exception {
        server = AppTestSupport.startServer();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // execute() is synchronous, so the PNG is stored before the gallery asks for it.
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "Api/UpLoad?")
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", "a.png",
                        RequestBody.create(MediaType.parse("image/png"), png.toByteArray())).build()).build()).execute();
        // The second entry is a local path with no file behind it.
        ArrayList<String> images = new ArrayList<>(Arrays.asList(server.baseUrl() + "HifoEva/Images/a.png", "/none/b.jpg"));
        Intent intent = new Intent().putStringArrayListExtra("images", images).putExtra("position", position);
        return start(GallaryBigMapActivity.class, intent);
    }

    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point, 50 ms apart. The 500 ms idle then passes the double-tap
        // window, so the gesture counts as one tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, 50, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void galleryPagesAndTitleBar() throws Exception {
        GallaryBigMapActivity activity = gallery(0);
        // The title shows the position plus one over the image count.
        assertEquals("1/2", text(activity, R.id.gallery_title_text));
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) activity.findViewById(R.id.add_picture_viewpager);
        assertEquals(2, pager.getChildCount());
        ImageZoomView page = (ImageZoomView) pager.getChildAt(0);
        // Waits until the downloaded PNG is decoded into the first page.
        AppTestSupport.waitFor(() -> page.getmImgHeight() > 0);
        pager.setCurrentItem(1);
        assertEquals("2/2", text(activity, R.id.gallery_title_text));

        tap(pager);
        // A tap hides the title bar, and a second tap shows it again.
        assertEquals(View.GONE, activity.findViewById(R.id.gallery_title).getVisibility());
        tap(pager);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gallery_title).getVisibility());
        click(activity.findViewById(R.id.gallery_left_image));
        assertTrue(activity.isFinishing());
    }

    /** A touch with one pointer at each x (y 50), as pinches and drags send them. */
    private static MotionEvent touch(int action, float... xs) {
        // Pointer ids are 0, 1 and so on, in the order of xs.
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xs[i];
            at[i].y = 50;
        }
        // Arguments after the coordinates: no meta or button state, precision 1 on both axes, and
        // device, edge flags, source and flags all 0.
        return MotionEvent.obtain(0, 0, action, xs.length, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void zoomViewShowsResourceAndPansZoomedImageToItsEdge() {
        // The view only needs an activity context, not a layout.
        ImageZoomView view = new ImageZoomView(Robolectric.buildActivity(Activity.class).setup().get());
        view.setImage(R.mipmap.voice_left_bg);
        // Loading a resource sets the image height.
        assertTrue(view.getmImgHeight() > 0);

        view.setImage(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        // A 100×100 image in a 100×100 view, drawn once before the gestures.
        view.layout(0, 0, 100, 100);
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        // pinch from 30 px apart to 60, lift the second finger, drag the first one 80 px left
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 30));
        // The fingers go from 30 px apart to 60 px apart, which doubles the scale to 2.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | second, 30, 60));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 30, 90));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | second, 30, 90));
        // With one finger left, moving it from x 30 to x -50 drags the image 80 px, which mLeft
        // records.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 30));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, -50));
        assertEquals(2f, view.getmScale(), 0.01);
        assertEquals(80, view.getmLeft());
        // at scale 2 the 100 px view shows 50 source px, which stop at the image's right edge
        view.draw(canvas);
        // An image 100 px wide minus the 50 px shown gives a corner x of 50.
        assertEquals(50, view.getCornerx());
    }

    @Test
    public void galleryStartBeyondListShowsLast() throws Exception {
        // Position 5 with two images opens the last one.
        assertEquals("2/2", text(gallery(5), R.id.gallery_title_text));
    }

    @Test
    public void notUploadedRecordsListed() throws Exception {
        record("a.jpg", "门头");
        record("b.jpg", "客厅");
        NotCompleteUploadActivity activity = start(NotCompleteUploadActivity.class, null);
        ListView list = (ListView) activity.findViewById(R.id.notupload_complete_listview);
        // Two records give two rows, and text2 of the second row holds its category.
        assertEquals(2, list.getChildCount());
        assertEquals("客厅", ((TextView) list.getChildAt(1).findViewById(android.R.id.text2)).getText().toString());
        // With records present, the no-data text is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.notupload_complete_notdata).getVisibility());
    }

    @Test
    public void noRecordsShowsNoDataText() {
        NotCompleteUploadActivity activity = start(NotCompleteUploadActivity.class, null);
        // With no records, the no-data text shows and the list is hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.notupload_complete_notdata).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.notupload_complete_listview).getVisibility());
        click(activity.findViewById(R.id.title_left_image));
        assertTrue(activity.isFinishing());
    }
}
