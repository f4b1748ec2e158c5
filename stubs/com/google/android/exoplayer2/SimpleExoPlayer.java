// Stand-in for ExoPlayer's SimpleExoPlayer: keeps the state it is given and plays nothing.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

public class SimpleExoPlayer implements Player {
    private MediaSource mediaSource;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private long positionMs;
    private float volume = 1f;
    private PlaybackParameters playbackParameters = new PlaybackParameters(1f, 1f);

    public void prepare(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
        // ExoPlayer buffers on its playback thread before it reports ready; this stub is ready at
        // once and loads nothing.
        playbackState = STATE_READY;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void release() {
        mediaSource = null;
        playbackState = STATE_IDLE;
        playWhenReady = false;
    }

    public void seekTo(long positionMs) {
        this.positionMs = Math.max(0, positionMs);
    }

    public long getCurrentPosition() {
        return positionMs;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        this.playbackParameters = playbackParameters != null
                ? playbackParameters : new PlaybackParameters(1f, 1f);
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public MediaSource getCurrentMediaSource() {
        return mediaSource;
    }
}
