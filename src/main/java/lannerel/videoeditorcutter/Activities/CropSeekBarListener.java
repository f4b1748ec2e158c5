package lannerel.videoeditorcutter.Activities;

import android.widget.SeekBar;

/**
 * Moves the player to the second the user drags the crop screen's seek bar to.
 */
class CropSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final CropActivityNew activity;

    CropSeekBarListener(CropActivityNew can) {
        this.activity = can;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // setProgress from CropProgressUpdater also lands here; only user drags seek, so playback
        // is not pulled back.
        if (fromUser) {
            // The long multiply avoids int overflow on very long videos.
            activity.cropper.seekTo(progress * 1000L);
            activity.mTvProgress.setText(activity.formatTime(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
