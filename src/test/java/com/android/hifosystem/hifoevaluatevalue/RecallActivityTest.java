/*
 * Tests the screen that answers a question, opened with a ValueData that names ask-1 and the
 * answering user user-9. Photos come in through the last grid cell and the chooser dialog
 * (tapAddCellAndChoose), either by camera or through pickFromAlbum. Clips come from holding the
 * record button. The tests read the private uploadSuccess list by reflection to know which uploads
 * have finished. After submit, the stored answer is fetched back from the test server and checked.
 */
package com.android.hifosystem.hifoevaluatevalue;

import static com.android.hifosystem.hifoevaluatevalue.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.hifosystem.hifoevaluatevalue.AutoView.WaitDialog;
import com.android.hifosystem.hifoevaluatevalue.framework_fileoperate.FileSuccessEntity;
import com.android.hifosystem.hifoevaluatevalue.framework_fileoperate.StoragePath;
import com.android.hifosystem.hifoevaluatevalue.mp3record.business.ValueData;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
// Instrumented so that the recorder's and TimeEx's System.currentTimeMillis() follow Robolectric's clock.
@Config(instrumentedPackages = {"com.android.hifosystem.hifoevaluatevalue.mp3record.AudioTextView", "com.psnl.hzq.tool"})
public class RecallActivityTest {
    private StandInServer server;
    private RecallActivity activity;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The answering user id set here comes back later as AnswerUserId on the stored answer.
        ValueData value = new ValueData();
        value.setAskId("ask-1");
        value.setAnswerUserId("user-9");
        value.setAnswerUserName("王查勘");
        activity = Robolectric.buildActivity(RecallActivity.class,
                new Intent(app, RecallActivity.class).putExtra("value", value)).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps the add cell, then 拍照 (0) or 相册 (1) in the ImageSelectDialog. */
    private void tapAddCellAndChoose(int source) {
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recall_answer_imagelist);
        // Idles so the grid is laid out; its last child is the add cell only while it holds fewer
        // than five photos.
        shadowOf(Looper.getMainLooper()).idle();
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        // The dialog's content view holds one group whose children are the choices, in the order
        // 拍照 then 相册.
        ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(source).performClick();
    }

    @Test
    public void answerWithTwoPhotosAndAVoiceIsStoredAfterARefusedSubmit() throws Exception {
        TextView content = (TextView) activity.findViewById(R.id.recall_content);
        ListView questionImages = (ListView) activity.findViewById(R.id.recall_question_listview);
        // The question detail loads from the server asynchronously, so the text is empty until it
        // arrives.
        waitFor(() -> content.length() > 0);
        assertEquals("张经理:请补充该房产的外立面和厨房照片", content.getText().toString());
        assertEquals("发布时间：2017-05-02 09:30:00",
                ((TextView) activity.findViewById(R.id.reacll_createtime)).getText().toString());
        // The question carries two images.
        assertEquals(2, questionImages.getAdapter().getCount());

        ShadowActivity shadow = shadowOf(activity);
        tapAddCellAndChoose(0);
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Written as a file: closing a FileProvider stream needs java.io opened to Robolectric.
        try (OutputStream out = new FileOutputStream(new File(StoragePath.photoDir, output.getLastPathSegment()))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadow.receiveResult(camera, Activity.RESULT_OK, null);

        // A second photo, from the album.
        pickFromAlbum("kitchen.jpg");

        // Three seconds is long enough for the clip to be kept, so the voice list shows one entry.
        AppTestSupport.holdToTalk(activity.findViewById(R.id.recall_audiooperate), Duration.ofSeconds(3));
        assertEquals(1, ((ListView) activity.findViewById(R.id.recall_answer_voice)).getAdapter().getCount());
        // Three uploads mean both photos and the clip are stored; submit checks for this before
        // sending.
        waitFor(() -> ((List<?>) ReflectionHelpers.getField(activity, "uploadSuccess")).size() == 3);

        // The server refuses only the next AnswerAsk call, with the message 服务器忙. The screen shows
        // a WaitDialog, then toasts the message and stays open.
        server.refuseNext("qa/AnswerAsk", "服务器忙");
        activity.findViewById(R.id.recall_submit).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof WaitDialog);
        waitFor(() -> "服务器忙".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        // The retry goes through; the activity closes with result code 8.
        activity.findViewById(R.id.recall_submit).performClick();
        waitFor(activity::isFinishing);
        assertEquals(8, shadow.getResultCode());
        // Fetches the stored answer as answer-2 and reads its Result object.
        JsonObject answer = JsonParser.parseReader(new InputStreamReader(
                new URL(server.baseUrl() + "api/qa/GetAnswer?id=answer-2").openStream(), "UTF-8"))
                .getAsJsonObject().getAsJsonObject("Result");
        assertEquals("user-9", answer.getAsJsonObject("answerEntity").get("AnswerUserId").getAsString());
        String images = answer.get("ImgList").toString();
        assertEquals(2, answer.getAsJsonArray("ImgList").size());
        // The album photo is stored under its DATA path name in HifoEva/Images.
        assertTrue(images, images.contains("HifoEva/Images/kitchen.jpg"));
        assertEquals(1, answer.getAsJsonArray("VoiceList").size());
        assertTrue(answer.get("VoiceList").toString().contains(".mp3"));
    }

    /** Picks a new JPEG of that name from the album: MediaStore answers with its DATA path. */
    private void pickFromAlbum(String name) throws Exception {
        AppTestSupport.albumPhoto(activity, name);
        tapAddCellAndChoose(1);
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // Every pick answers with the same media uri, entry 7.
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
    }

    @Test
    public void fivePhotosDropTheAddCellAndADeleteBringsItBack() throws Exception {
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recall_answer_imagelist);
        // Five album picks fill the grid to its limit.
        for (int i = 0; i < 5; i++) {
            pickFromAlbum("photo" + i + ".jpg");
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, grid.getAdapter().getItemCount());
        // every cell is a photo with its delete button: no add cell is left
        assertEquals(View.VISIBLE, grid.getChildAt(4).findViewById(R.id.add_friends_item_image).getVisibility());

        // Deleting the first photo leaves four photos, and the add cell comes back. The count
        // stays 5, and the last cell's delete button is gone again.
        grid.getChildAt(0).findViewById(R.id.add_friends_item_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, grid.getChildAt(4).findViewById(R.id.add_friends_item_image).getVisibility());
    }

    @Test
    public void clipDeletedWhileUploadingIsDroppedAndSubmitWaitsForUploads() throws Exception {
        View button = activity.findViewById(R.id.recall_audiooperate);
        ListView clips = (ListView) activity.findViewById(R.id.recall_answer_voice);
        AppTestSupport.holdToTalk(button, Duration.ofSeconds(3));
        // getView builds a fresh row for position 0; its delete button acts on that position.
        clips.getAdapter().getView(0, null, clips).findViewById(R.id.voice_item_delete).performClick();
        AppTestSupport.holdToTalk(button, Duration.ofSeconds(3));
        activity.findViewById(R.id.recall_submit).performClick();
        assertEquals("文件正在上传，请稍后提交", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        AppTestSupport.finishUploads();
        List<FileSuccessEntity> uploaded = ReflectionHelpers.getField(activity, "uploadSuccess");
        assertEquals(1, uploaded.size());
        assertEquals(clips.getAdapter().getItem(0), uploaded.get(0).getLocalPath());
    }

    @Test
    public void refusedRecordingPermissionShowsTheHintAndCloses() {
        // an interrupted request answers with no results
        activity.onRequestPermissionsResult(5, new String[0], new int[0]);
        assertFalse(activity.isFinishing());
        // A denied RECORD_AUDIO result toasts the hint and closes the screen.
        activity.onRequestPermissionsResult(5, new String[] {Manifest.permission.RECORD_AUDIO},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("请手动授权录音权限，否则不能录音", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
