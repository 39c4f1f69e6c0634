/*
 * Robolectric tests of the screen for answering follow-up questions, run against StandInServer.
 * setUp starts the server, grants storage and audio-recording permissions, and opens the screen
 * for answer-1, waiting until its content text arrives from the network. Recording is driven by
 * holding the record button for seconds of Robolectric's clock. Finished uploads are counted by
 * reading the screen's private uploadSuccess list, and what was stored is checked by asking the
 * server for GetReAnswer directly or by reopening the screen.
 */
package com.android.hifosystem.hifoevaluatevalue;

import static com.android.hifosystem.hifoevaluatevalue.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.hifosystem.hifoevaluatevalue.addrecall_mvp.data.ValueEntity;
import com.android.hifosystem.hifoevaluatevalue.framework_fileoperate.StoragePath;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
// Instrumented so that the recorder's and TimeEx's System.currentTimeMillis() follow Robolectric's clock.
@Config(instrumentedPackages = {"com.android.hifosystem.hifoevaluatevalue.mp3record", "com.psnl.hzq.tool"})
public class AddRecallActivityTest {
    private StandInServer server;
    private AddRecallActivity activity;

    @Before
    public void setUp() throws Exception {
        // startServer also resets leftover statics, so it has to run before the screen is built.
        server = AppTestSupport.startServer();
        // Granted before open(), since recording writes .mp3 files into the photo folder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        activity = open();
    }

    @After
    public void tearDown() {
        // Stops the server after each test, whether it passed or failed.
        server.stop();
    }

    // Each call builds a new screen through create, start and resume. The ValueEntity travels as
    // the "value" extra with parent id answer-1, the same id that reAnswer() queries.
    private AddRecallActivity open() throws Exception {
        ValueEntity value = new ValueEntity();
        value.setParentId("answer-1");
        value.setAnswerUserId("user-surveyor");
        value.setAnswerUserName("李查勘");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddRecallActivity.class)
                .putExtra("value", value);
        final AddRecallActivity a = Robolectric.buildActivity(AddRecallActivity.class, intent).setup().get();
        // The content text is filled from a network reply on another thread, so the main looper is
        // run until the text is non-empty.
        waitFor(() -> text(a, R.id.add_recall_content).length() > 0);
        return a;
    }

    private static String text(AddRecallActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static ListView list(AddRecallActivity a, int id) {
        return (ListView) a.findViewById(id);
    }

    // Asks the adapter for a fresh row with no view to recycle, so a row can be inspected even if
    // the ListView never laid it out.
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Holds the recorder button down for the given seconds of the app's clock. */
    private void record(int seconds) {
        AppTestSupport.holdToTalk(activity.findViewById(R.id.add_recall_audiooperate), Duration.ofSeconds(seconds));
    }

    // Reads the private uploadSuccess field by reflection, so renaming that field breaks these
    // tests.
    private int uploaded() throws Exception {
        Field f = AddRecallActivity.class.getDeclaredField("uploadSuccess");
        f.setAccessible(true);
        return ((List<?>) f.get(activity)).size();
    }

    private JsonObject reAnswer() throws Exception {
        // Queries the server directly, bypassing the app, and returns the Result object of its
        // reply.
        URL url = new URL(server.baseUrl() + "api/qa/GetReAnswer?id=answer-1");
        return JsonParser.parseReader(new InputStreamReader(url.openStream(), "UTF-8"))
                .getAsJsonObject().getAsJsonObject("Result");
    }

    @Test
    public void showsFollowUpsAndSubmitsTwoRecordedClips() throws Exception {
        // Expected texts must match the seed data for answer-1.
        assertEquals("张经理:请补充该房产的外立面和厨房照片", text(activity, R.id.add_recall_content));
        assertEquals("追问：外墙是哪一年翻新的?", text(activity, R.id.add_answer_newask));
        assertEquals("2017-05-03 09:00:00", text(activity, R.id.add_answer_newtime));
        ListView old = list(activity, R.id.add_answer_listview);
        assertEquals(1, old.getAdapter().getCount());
        View first = row(old, 0);
        assertEquals("追问：厨房是否有漏水痕迹?",
                ((TextView) first.findViewById(R.id.add_recall_answer_item_ask)).getText().toString());
        // The earlier follow-up comes with one voice clip.
        assertEquals(1, list(activity, R.id.add_recall_answer_voice).getAdapter().getCount());

        // Two clips of 3 seconds each. Both show in the clip list and as two .mp3 files.
        record(3);
        record(3);
        assertEquals(2, list(activity, R.id.add_answer_voicelist).getAdapter().getCount());
        File[] clips = new File(StoragePath.photoDir).listFiles((d, n) -> n.endsWith(".mp3"));
        assertEquals(2, clips.length);
        // Submit is refused while uploads run, so the test waits for two entries in uploadSuccess.
        waitFor(() -> uploaded() == 2);

        activity.findViewById(R.id.add_recall_submit).performClick();
        waitFor(activity::isFinishing);
        // After a successful submit the screen finishes with result code 8.
        assertEquals(8, shadowOf(activity).getResultCode());

        // Reopening loads the answer again. The follow-up just submitted now sits second in the
        // old list and holds both clips.
        AddRecallActivity again = open();
        ListView replied = list(again, R.id.add_answer_listview);
        assertEquals(2, replied.getAdapter().getCount());
        View reply = row(replied, 1);
        assertEquals("追问：外墙是哪一年翻新的?",
                ((TextView) reply.findViewById(R.id.add_recall_answer_item_ask)).getText().toString());
        assertEquals(2, ((ListView) reply.findViewById(R.id.add_recall_answer_item_voice)).getAdapter().getCount());
    }

    @Test
    public void deletedClipIsNotSentAndRefusedSubmitKeepsScreen() throws Exception {
        record(3);
        waitFor(() -> uploaded() == 1);
        ListView clips = list(activity, R.id.add_answer_voicelist);
        // Deleting the clip after its upload finished removes it from the list.
        row(clips, 0).findViewById(R.id.voice_item_delete).performClick();
        assertEquals(0, clips.getAdapter().getCount());

        // The next AddReAnswer call is refused with this message. The screen shows it as a toast
        // and stays open.
        server.refuseNext("qa/AddReAnswer", "提交失败");
        activity.findViewById(R.id.add_recall_submit).performClick();
        waitFor(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // After the refusal the server still lists zw-2 as the new follow-up.
        assertEquals("zw-2", reAnswer().getAsJsonObject("NewZhuiWen").get("Id").getAsString());

        activity.findViewById(R.id.add_recall_submit).performClick();
        waitFor(activity::isFinishing);
        // Index 1 is the follow-up just answered. Its voice list is empty because the deleted clip
        // was not sent.
        JsonObject stored = reAnswer().getAsJsonArray("OldZhuiWenList").get(1).getAsJsonObject();
        assertEquals(0, stored.getAsJsonArray("VoiceList").size());
    }

    @Test
    public void clipDeletedWhileUploadingIsDroppedAndSubmitWaitsForUploads() throws Exception {
        record(3);
        // The first clip is deleted right after recording, while its upload may still be running.
        row(list(activity, R.id.add_answer_voicelist), 0).findViewById(R.id.voice_item_delete).performClick();
        record(3);
        // With an upload still running, submit only shows this toast and keeps the screen open.
        activity.findViewById(R.id.add_recall_submit).performClick();
        assertEquals("语音正在上传，请稍后提交", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // finishUploads waits for all OkHttp calls to end and delivers their replies. Only the
        // kept clip is counted, so the deleted clip's reply is dropped.
        AppTestSupport.finishUploads();
        assertEquals(1, uploaded());
        // With nothing left uploading, submit goes through.
        activity.findViewById(R.id.add_recall_submit).performClick();
        waitFor(activity::isFinishing);
    }
}
