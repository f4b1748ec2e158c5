package lannerel.videoeditorcutter.Activities;

import android.view.View;

/**
 * Play button of the crop screen: plays when paused, pauses when playing.
 */
class CropPlayPauseClickListener implements View.OnClickListener {
    final CropActivityNew activity;

    CropPlayPauseClickListener(CropActivityNew can) {
        this.activity = can;
    }

    @Override
    public void onClick(View v) {
        // Reads playWhenReady, not real playback, so a buffering video counts as playing.
        activity.setPlaying(!activity.cropper.getPlayWhenReady());
    }
}
