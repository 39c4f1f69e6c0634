/*
 * Robolectric tests for the screen that edits a stored answer. setUp starts the test server,
 * grants camera, storage and audio permissions and opens the activity for "answer-1". It then
 * waits until the grid holds two stored images plus the trailing add cell and the voice list holds
 * the one stored clip. Tests drive the grid cells, the chooser dialog, the hold-to-talk button and
 * submit. They then check either the counts on screen or the answer the server stored. The cell,
 * tap and record helpers idle the main looper or hold the button, so queued work lands before each
 * assert.
 */
package com.android.hifosystem.hifoevaluatevalue;

import static com.android.hifosystem.hifoevaluatevalue.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.android.hifosystem.hifoevaluatevalue.framework_fileoperate.StoragePath;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
// instrumented, so AudioTextView's System.currentTimeMillis() follows the scheduler's clock
@Config(instrumentedPackages = "com.android.hifosystem.hifoevaluatevalue.mp3record")
public class ModifyRecallAcivityTest {
    private StandInServer server;
    private ModifyRecallAcivity activity;
    private RecyclerView images;
    private ListView voices;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyRecallAcivity.class)
                .putExtra("value", "answer-1");
        activity = Robolectric.buildActivity(ModifyRecallAcivity.class, intent).setup().get();
        images = activity.modifyRecallAnswerImagelist;
        voices = activity.modifyRecallAnswerVoice;
        // Three grid items are the two stored images and the add cell. Waiting here keeps every
        // test from starting before the stored answer has loaded.
        waitFor(() -> images.getAdapter().getItemCount() == 3 && voices.getCount() == 1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void editedListsReachTheServer() throws Exception {
        // delete the first image; the add cell stays last
        cell(0).findViewById(R.id.add_friends_item_image).performClick();
        // Lets the adapter change reach the RecyclerView before counting: 2 is the one image left
        // plus the add cell.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, images.getAdapter().getItemCount());
        // add cell -> 拍照 -> the camera writes the file behind the FileProvider uri
        cell(1).performClick();
        tap("拍照");
        // The camera choice starts an activity for result; the test takes its intent instead of a
        // real camera.
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes a 4x4 PNG under the photo directory, named by the last segment of the uri the
        // activity handed the camera, so the activity finds the file it expects.
        try (OutputStream os = new FileOutputStream(new File(StoragePath.photoDir, out.getLastPathSegment()))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        // No data intent is passed, because the activity already knows the file it named.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        // Three items: the kept image, the new photo and the add cell.
        waitFor(() -> images.getAdapter().getItemCount() == 3);
        // record a clip of two seconds
        record(2);
        // Two clips: the stored one and the one just recorded.
        waitFor(() -> voices.getCount() == 2);

        activity.modifyRecallSubmit.performClick();
        waitFor(activity::isFinishing);
        // On a successful save, the activity closes with result code 8.
        assertEquals(8, shadowOf(activity).getResultCode());
        // Reads the whole response body in one token (the \A delimiter) and takes its Result
        // object.
        JsonObject stored = JsonParser.parseString(new Scanner(new URL(server.baseUrl()
                + "api/qa/GetAnswer?id=answer-1").openStream(), "UTF-8").useDelimiter("\\A").next())
                .getAsJsonObject().getAsJsonObject("Result");
        String img = stored.getAsJsonArray("ImgList").toString();
        String voice = stored.getAsJsonArray("VoiceList").toString();
        assertEquals(2, stored.getAsJsonArray("ImgList").size());
        // The new photo shows up as a six-digit plus six-digit timestamped jpg under
        // HifoEva/Images, before the kept kitchen image.
        assertTrue(img, img.matches(".*HifoEva/Images/\\d{6}_\\d{6}\\.jpg.*answer-1-kitchen\\.jpg.*"));
        assertEquals(2, stored.getAsJsonArray("VoiceList").size());
        // The stored clip keeps its name and comes first; the new clip is named by a
        // fourteen-digit timestamp under HifoEva/Voices.
        assertTrue(voice, voice.matches(".*answer-1\\.mp3.*HifoEva/Voices/\\d{14}\\.mp3.*"));
    }

    @Test
    public void tooShortClipIsDropped() throws Exception {
        // record(1) holds for 1100 ms, which the view rejects as too short.
        record(1);
        assertEquals("时间太短,请重新录音", ShadowToast.getTextOfLatestToast());
        // Runs a further second of queued work, so any late list update would show before the
        // count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, voices.getCount());
    }

    @Test
    public void albumPhotoIsAdded() throws Exception {
        // Prepares an album entry named album.jpg for the picker result to resolve to.
        AppTestSupport.albumPhoto(activity, "album.jpg");
        // With two images, position 2 is the add cell.
        cell(2).performClick();
        tap("相册");
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(album.getData(), "7")));
        waitFor(() -> images.getAdapter().getItemCount() == 4);
    }

    @Test
    public void emptyPermissionResultAndMissingAlbumEntryKeepTheScreen() throws Exception {
        // Empty arrays are what an interrupted permission request delivers; the screen must
        // neither crash nor close.
        activity.onRequestPermissionsResult(9, new String[0], new int[0]);
        cell(2).performClick();
        tap("相册");
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        // no provider answers this address, so the query gives no cursor
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://gone/images/7")));
        // The failed lookup is ignored: the screen stays open and the grid keeps its three items.
        assertFalse(activity.isFinishing());
        assertEquals(3, images.getAdapter().getItemCount());
    }

    /**
     * Finds the views in the latest dialog whose text contains the given text and clicks the first
     * one; this fails if the dialog has no such view.
     */
    private void tap(String text) {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    private View cell(int position) {
        // Idles first, so pending adapter changes are laid out; otherwise the view holder for the
        // position could be missing.
        shadowOf(Looper.getMainLooper()).idle();
        return images.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Holds 100 ms past the whole seconds, so 2 becomes 2100 ms, just over the two-second mark.
     */
    private void record(int seconds) {
        AppTestSupport.holdToTalk(activity.modifyRecallAudiooperate, Duration.ofMillis(seconds * 1000 + 100));
    }
}
