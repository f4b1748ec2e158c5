/*
 * Turns the speed seek bar's section index into a playback speed, stores it in SpeedActivity.speed
 * and applies it to the preview player at once.
 */
package lannerel.videoeditorcutter.Activities;

import android.util.Log;

import com.google.android.exoplayer2.PlaybackParameters;
import com.xw.repo.BubbleSeekBar;

import lannerel.videoeditorcutter.R;

class SpeedSeekListener implements BubbleSeekBar.OnProgressChangedListener {
    final SpeedActivity activity;

    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int i, float f) {
    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int i, float f) {
    }

    SpeedSeekListener(SpeedActivity speedActivity) {
        this.activity = speedActivity;
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float f) {
        Log.d("seekbar_value", "value = " + f);
        // All three bar colours are reset to progressbarcolor on every progress change.
        bubbleSeekBar.setSecondTrackColor(this.activity.getResources().getColor(R.color.progressbarcolor));
        bubbleSeekBar.setThumbColor(this.activity.getResources().getColor(R.color.progressbarcolor));
        bubbleSeekBar.setBubbleColor(this.activity.getResources().getColor(R.color.progressbarcolor));
        // map the seek bar section index to a playback speed
        if (f == 0.0f) {
            f = 0.25f;
        } else if (f == 1.0f) {
            f = 0.5f;
        } else if (f == 2.0f) {
            f = 0.75f;
        } else if (f == 3.0f) {
            f = 1.0f;
        } else if (f == 4.0f) {
            f = 1.25f;
        } else if (f == 5.0f) {
            f = 1.5f;
        } else if (f == 6.0f) {
            f = 1.75f;
        } else if (f == 7.0f) {
            f = 2.0f;
        }
        // The branches give speed = (index + 1) * 0.25, so 3 becomes 1.0 and 7 becomes 2.0. Any
        // other f is kept as it came.
        this.activity.speed = f;
        // ExoPlayer's PlaybackParameters takes speed then pitch, so the pitch moves together with
        // the speed.
        PlaybackParameters params = new PlaybackParameters(f, f);
        this.activity.player.setPlaybackParameters(params);
    }
}
