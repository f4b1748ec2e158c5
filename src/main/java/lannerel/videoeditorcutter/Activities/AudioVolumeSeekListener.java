/*
 * Applies the video volume seek bar to the activity's video player. Only onProgressChanged acts:
 * it stores f in videoVolume and passes it unchanged to videoPlayer.setVolume.
 */
package lannerel.videoeditorcutter.Activities;

import android.util.Log;

import com.xw.repo.BubbleSeekBar;

class AudioVolumeSeekListener implements BubbleSeekBar.OnProgressChangedListener {
    final IncreaseAudioActivity activity;

    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int i, float f) {
    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int i, float f) {
    }

    AudioVolumeSeekListener(IncreaseAudioActivity increaseAudioActivity) {
        this.activity = increaseAudioActivity;
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float f) {
        this.activity.videoVolume = f;
        Log.d("volumevideo", "" + f);
        this.activity.videoPlayer.setVolume(f);
    }
}
