/*
 * Applies the music volume seek bar to the activity's MediaPlayer. Only onProgressChanged acts: it
 * stores f in musicVolume and sends it to the player.
 */
package lannerel.videoeditorcutter.Activities;

import android.util.Log;

import com.xw.repo.BubbleSeekBar;

class MusicVolumeSeekListener implements BubbleSeekBar.OnProgressChangedListener {
    final IncreaseAudioActivity activity;

    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int i, float f) {
    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int i, float f) {
    }

    MusicVolumeSeekListener(IncreaseAudioActivity increaseAudioActivity) {
        this.activity = increaseAudioActivity;
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float f) {
        this.activity.musicVolume = f;
        Log.d("volumemusic", "" + f);
        // The same value goes to the left and right channels, so the balance stays centred.
        this.activity.mediaPlayer.setVolume(f, f);
    }
}
