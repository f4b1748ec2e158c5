package lannerel.videoeditorcutter.Activities;

/**
 * Keeps playback inside the selected range.
 */
class TrimPlaybackLoop implements Runnable {
    final TrimActivity activity;

    TrimPlaybackLoop(TrimActivity trimActivity) {
        this.activity = trimActivity;
    }

    public void run() {
        // Jump back to the range start once playback passes the range end
        if (this.activity.exoPlayer.getCurrentPosition() >= (long) (this.activity.rangeSeekBar.getSelectedMaxValue().intValue() * 1000)) {
            this.activity.exoPlayer.seekTo((long) (this.activity.rangeSeekBar.getSelectedMinValue().intValue() * 1000));
        }
    }
}
