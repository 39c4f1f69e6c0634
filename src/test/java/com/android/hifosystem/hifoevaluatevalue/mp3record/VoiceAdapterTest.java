/*
 * Tests VoiceAdapter in mode 1 over a mixed list: a local path string at position 0 and a server
 * AnswerVoice at position 1. ShadowMediaPlayer gets media info for both data sources: the local
 * path, and the fast host joined with the voice url. player() reads the private player of the
 * VoicePlayUtils singleton by reflection, so the tests can check its state and data source. tap
 * clicks a row's name and runs queued work.
 */
package com.android.hifosystem.hifoevaluatevalue.mp3record;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.android.hifosystem.hifoevaluatevalue.R;
import com.android.hifosystem.hifoevaluatevalue.Utils.VoicePlayUtils;
import com.android.hifosystem.hifoevaluatevalue.addrecall_mvp.data.AnswerVoice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class VoiceAdapterTest {
    private final ArrayList<Object> clips = new ArrayList<>();
    private VoiceAdapter<Object> adapter;
    private ListView list;
    // Unique per test: VoicePlayUtils is a singleton that remembers the last path.
    private final String local = "/sdcard/clip" + System.nanoTime() + ".mp3";

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new ListView(activity);
        AnswerVoice voice = new AnswerVoice();
        voice.setVoiceUrl("v" + local);
        clips.add(local);
        clips.add(voice);
        adapter = new VoiceAdapter<>(clips, activity, 1);
        adapter.setFaseHost("http://fast/");
        // Duration 5000 ms with no preparation delay, so playback starts as soon as the queue is
        // run.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(local), new ShadowMediaPlayer.MediaInfo(5000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://fast/v" + local), new ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    private View row(int position, int id) {
        // Builds a new row each time (null convertView) and returns the view with that id.
        return adapter.getView(position, null, list).findViewById(id);
    }

    private MediaPlayer player() throws Exception {
        java.lang.reflect.Field f = VoicePlayUtils.class.getDeclaredField("player");
        f.setAccessible(true);
        return (MediaPlayer) f.get(VoicePlayUtils.getInstance());
    }

    private void tap(int position) {
        row(position, R.id.voice_item_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tapPlaysLocalClipAndSecondTapPauses() throws Exception {
        tap(0);
        assertTrue(player().isPlaying());
        assertEquals(DataSource.toDataSource(local), ((ShadowMediaPlayer) Shadow.extract(player())).getDataSource());
        tap(0);
        assertFalse(player().isPlaying());
    }

    @Test
    public void tapPlaysServerVoiceFromFastHost() throws Exception {
        tap(1);
        assertTrue(player().isPlaying());
        assertEquals(DataSource.toDataSource("http://fast/v" + local), ((ShadowMediaPlayer) Shadow.extract(player())).getDataSource());
    }

    @Test
    public void clipWaitsForItsPreparationAndPlaysAgainAfterStopAndRelease() throws Exception {
        // A 1000 ms preparation delay keeps the player preparing. The second click arrives during
        // preparation, and with ASSERT set any call the state forbids would throw. After a second
        // of idling, the clip must be playing.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(local), new ShadowMediaPlayer.MediaInfo(5000, 1000));
        View name = row(0, R.id.voice_item_name);
        name.performClick();
        // a call that the player's state does not allow throws, as it may on a device
        shadowOf(player()).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        name.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(player().isPlaying());

        // The clip must play again after the player has been stopped, and again after it has been
        // released.
        VoicePlayUtils.getInstance().stopMedia();
        name.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(player().isPlaying());

        VoicePlayUtils.getInstance().releaseMedia();
        name.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(player().isPlaying());
    }

    @Test
    public void deleteInModeOneReportsRow() {
        final int[] deleted = {-1};
        // The listener stores the reported position, so the test can check that deleting row 1
        // reports 1.
        adapter.setVoiceDeleteListener(p -> deleted[0] = p);
        View delete = row(1, R.id.voice_item_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        assertEquals(1, deleted[0]);
    }
}
