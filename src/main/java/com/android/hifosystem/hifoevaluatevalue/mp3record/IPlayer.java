package com.android.hifosystem.hifoevaluatevalue.mp3record;

/**
 * Playback contract. Positions passed to seekTo are in milliseconds.
 */
public interface IPlayer {

    /**
     * Plays the media file from its current position.
     */
    void start();

    /**
     * Plays the media passed as parameter from its current position.
     * @param media  A media element.
     */
    void start(Object media);

    /**
     * Pauses the media currently playing.
     */
    void pause();

    /**
     * Resumes the playback from the paused media.
     */
    void resume();

    /**
     * Stops the playback.
     */
    void stop();

    /**
     * Releases the player.
     */
    void release();

    /**
     * Seeks the current media to the specified position in milliseconds.
     * @param milliseconds The position to seek to, in milliseconds.
     */
    void seekTo(int milliseconds);

}
