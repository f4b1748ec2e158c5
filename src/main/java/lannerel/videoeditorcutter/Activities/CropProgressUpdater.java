package lannerel.videoeditorcutter.Activities;

/**
 * Once a second while playing, moves the crop screen's seek bar and position label to the
 * player's position.
 */
class CropProgressUpdater implements Runnable {
    final CropActivityNew activity;

    CropProgressUpdater(CropActivityNew can) {
        this.activity = can;
    }

    public void run() {
        // Milliseconds are cut to whole seconds, e.g. 4999 ms shows 4.
        int seconds = (int) (activity.cropper.getCurrentPosition() / 1000);
        activity.mTmbProgress.setProgress(seconds);
        activity.mTvProgress.setText(activity.formatTime(seconds));
        // Stops reposting once paused, even if nothing removes it.
        if (activity.cropper.getPlayWhenReady()) {
            activity.handler.postDelayed(this, 1000);
        }
    }
}
