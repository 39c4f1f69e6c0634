/*
 * Tests the press-and-hold recording view alone, inside a plain activity. The listener gives each
 * recording a new file (clip0.mp3, clip1.mp3 and so on) through startCreateFile and collects the
 * paths that recordEnd reports. touch dispatches a single motion event at x 10 and the given y.
 * hold advances the main looper clock, which the instrumented view's timing follows. The cases are
 * a kept clip, a too-short clip, a slide-up cancel, the sixty-second limit and a recording after a
 * system cancel.
 */
package com.android.hifosystem.hifoevaluatevalue.mp3record;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
// Instrumented so that System.currentTimeMillis() in AudioTextView follows Robolectric's clock.
@Config(instrumentedPackages = "com.android.hifosystem.hifoevaluatevalue.mp3record")
public class AudioTextViewTest {
    private AudioTextView view;
    private File file;
    /**
     * Paths reported by recordEnd, in order; empty means no clip was kept.
     */
    private final List<String> ended = new ArrayList<>();
    /**
     * Counts recordings, so each one gets its own file name.
     */
    private int clip;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new AudioTextView(activity);
        activity.setContentView(view);
        view.setRecordListener(new AudioTextView.RecordListener() {
            @Override
            public void startCreateFile() {
                file = new File(activity.getFilesDir(), "clip" + (clip++) + ".mp3");
                view.setMediaRecorder(file);
            }

            @Override
            public void recordEnd(String path) {
                ended.add(path);
            }
        });
    }

    private void touch(int action, float y) {
        // The arguments are down time 0, event time 0, the action, x 10, the given y and no meta
        // state.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
    }

    private void hold(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void longPressReportsClip() {
        // A press alone creates the file through the listener and shows the recording dialog.
        touch(MotionEvent.ACTION_DOWN, 200);
        assertTrue(file.exists());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // 2.5 s is past the length the view requires to keep a clip.
        hold(2500);
        touch(MotionEvent.ACTION_UP, 200);
        assertEquals(file.getAbsolutePath(), ended.get(0));
        assertTrue(file.exists());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("按住 说话", view.getText().toString());
    }

    @Test
    public void shortPressDeletesClip() {
        touch(MotionEvent.ACTION_DOWN, 200);
        // 900 ms is too short: the file is deleted, a toast shows and nothing is reported.
        hold(900);
        touch(MotionEvent.ACTION_UP, 200);
        assertEquals("时间太短,请重新录音", ShadowToast.getTextOfLatestToast());
        assertFalse(file.exists());
        assertTrue(ended.isEmpty());
    }

    @Test
    public void slideUpCancels() {
        touch(MotionEvent.ACTION_DOWN, 200);
        hold(2500);
        // Moving up by 100 px, from y 200 to 100, switches the view to its cancel state; releasing
        // there deletes the file.
        touch(MotionEvent.ACTION_MOVE, 100);
        assertEquals("松开手指 取消录音", view.getText().toString());
        touch(MotionEvent.ACTION_UP, 100);
        assertFalse(file.exists());
        assertTrue(ended.isEmpty());
    }

    @Test
    public void stopsByItselfAtSixtySeconds() {
        touch(MotionEvent.ACTION_DOWN, 200);
        // At 59 s nothing has been reported; by 60.5 s the view has stopped itself and reported
        // the clip.
        hold(59000);
        assertTrue(ended.isEmpty());
        hold(1500);
        assertEquals(file.getAbsolutePath(), ended.get(0));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The later release must not report the clip a second time.
        touch(MotionEvent.ACTION_UP, 200);
        assertEquals(1, ended.size());
    }

    @Test
    public void recordsAgainAfterSystemCancel() {
        touch(MotionEvent.ACTION_DOWN, 200);
        hold(2500);
        touch(MotionEvent.ACTION_MOVE, 100);
        // A system cancel after sliding up deletes the first clip. The next press then starts
        // clip1, and that clip is kept normally.
        touch(MotionEvent.ACTION_CANCEL, 100);
        File first = file;
        assertFalse(first.exists());
        touch(MotionEvent.ACTION_DOWN, 200);
        assertTrue(file.exists());
        hold(2500);
        touch(MotionEvent.ACTION_UP, 200);
        assertEquals(file.getAbsolutePath(), ended.get(0));
        assertTrue(file.exists());
    }
}
