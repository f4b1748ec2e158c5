/*
 * Starts playback on the increase-audio screen once the media player reports it is prepared.
 */
package lannerel.videoeditorcutter.Activities;

import android.media.MediaPlayer;

import lannerel.videoeditorcutter.R;

class IncreaseAudioPreparedListener implements MediaPlayer.OnPreparedListener {

    final IncreaseAudioActivity activity;

    IncreaseAudioPreparedListener(IncreaseAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // A MediaPlayer may only start after it is prepared, so playback begins here, and the flag
        // and pause icon keep the play toggle in step.
        activity.mediaPlayer.start();
        activity.isMusicPlaying = true;
        activity.musicPlayPause.setImageResource(R.drawable.ic_pause);
    }
}
