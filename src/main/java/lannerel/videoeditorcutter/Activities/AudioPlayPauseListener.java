/*
 * Toggles music playback on IncreaseAudioActivity and swaps the button icon. It decides by the
 * activity's isMusicPlaying flag rather than asking the player, so that flag must match the
 * player's real state.
 */
package lannerel.videoeditorcutter.Activities;

import android.view.View;

import lannerel.videoeditorcutter.R;

class AudioPlayPauseListener implements View.OnClickListener {
    final IncreaseAudioActivity activity;

    AudioPlayPauseListener(IncreaseAudioActivity increaseAudioActivity) {
        this.activity = increaseAudioActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.isMusicPlaying) {
            this.activity.mediaPlayer.pause();
            this.activity.isMusicPlaying = false;
            this.activity.musicPlayPause.setImageResource(R.drawable.ic_play);
            // Returning here keeps the paused case from falling through to start().
            return;
        }
        this.activity.mediaPlayer.start();
        this.activity.isMusicPlaying = true;
        this.activity.musicPlayPause.setImageResource(R.drawable.ic_pause);
    }
}
