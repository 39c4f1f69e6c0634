package com.android.hifosystem.hifoevaluatevalue.Utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;

/**
 * Process-wide singleton that wraps one MediaPlayer. START is never assigned here; current only
 * moves through PREPARE, PLAYING, PAUSE and STOP, and a failed preparation counts as STOP.
 */
public class VoicePlayUtils {
    public static final int PREPARE = 1;
    public static final int START = 2;
    public static final int PLAYING = 3;
    public static final int STOP = 4;
    public static final int PAUSE = 5;
    public static final int TYPE_LOCAL = 1;
    public static final int TYPE_NET = 2;

    private String path;
    private int current;
    private int type;

    private MediaPlayer player;
    private Context context;

    private VoicePlayUtils() {
        player = new MediaPlayer();
    }

    /**
     * A holder class defers creating the instance until the first getInstance() call, and class
     * loading makes that creation thread-safe.
     */
    private static class VoicePlayHolder {
        private static final VoicePlayUtils INSTANCE = new VoicePlayUtils();
    }

    public static final VoicePlayUtils getInstance() {
        return VoicePlayHolder.INSTANCE;
    }

    /**
     * A new path resets the player and starts asynchronous preparation. Passing the same path
     * again toggles between pause and resume, waits while it is still preparing, and prepares it
     * again after a stop, a failure or a release. An empty stored path is treated as new.
     */
    public void setPath(String path, Context context) {
        this.context = context.getApplicationContext();
        if (!TextUtils.isEmpty(this.path)) {
            if (!this.path.equals(path)) {
                this.path = path;
                current = PREPARE;
            } else {
                if (player != null) {
                    if (player.isPlaying()) {
                        player.pause();
                        current = PAUSE;
                    } else if (current == PAUSE || current == PLAYING) {
                        player.start();
                        current = PLAYING;
                    } else if (current == STOP) {
                        current = PREPARE;
                    } else {
                        // Still preparing: onPrepared starts playback.
                        return;
                    }
                } else {
                    // Released: startPlay builds a new player and prepares the same path.
                    current = PREPARE;
                }
            }
        } else {
            this.path = path;
            current = PREPARE;
        }
        startPlay();
    }

    /**
     * Only the PREPARE state reaches the player, so toggle calls return without resetting it.
     * reset() must come before setDataSource() because the player may still hold an earlier
     * source.
     */
    private void startPlay() {
        if (current == PREPARE) {
            if (player == null) {
                player = new MediaPlayer();
            }
            player.reset();
            try {
                player.setDataSource(path);
                player.setOnPreparedListener(preparedListener);
                player.setOnErrorListener(errorListener);
                player.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
                current = STOP;
            }
        }
    }

    /**
     * Playback begins only after prepareAsync() finishes, so setPath() returns before any audio
     * starts.
     */
    MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            player.start();
            current = PLAYING;
        }
    };

    MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            current = STOP;
            return false;
        }
    };

    public void stopMedia() {
        if (player != null && player.isPlaying()) {
            player.stop();
            current = STOP;
        }
    }

    /**
     * The released player is dropped; the next setPath builds a new one.
     */
    public void releaseMedia() {
        if (player != null) {
            if (player.isPlaying())
                player.stop();
            player.release();
            player = null;
        }
    }
}
