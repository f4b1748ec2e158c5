/*
 * Closes the audio screen: releases the video player, stops the music player if it is playing,
 * then finishes IncreaseAudioActivity without creating any output.
 */
package lannerel.videoeditorcutter.Activities;

import android.util.Log;
import android.view.View;

class AudioDoneClickListener implements View.OnClickListener {
    final IncreaseAudioActivity activity;

    AudioDoneClickListener(IncreaseAudioActivity increaseAudioActivity) {
        this.activity = increaseAudioActivity;
    }

    @Override
    public void onClick(View view) {
        Log.d("finished", "finished");
        this.activity.videoPlayer.release();
        // Music that is already paused is left as it is and not stopped here.
        if (this.activity.mediaPlayer.isPlaying()) {
            this.activity.mediaPlayer.stop();
        }
        this.activity.finish();
    }
}
