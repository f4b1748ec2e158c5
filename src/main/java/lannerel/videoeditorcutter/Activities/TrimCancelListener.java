/*
 * Leaves the trim screen, releasing the ExoPlayer before the activity finishes so no playback
 * outlives the screen.
 */
package lannerel.videoeditorcutter.Activities;

import android.view.View;

class TrimCancelListener implements android.view.View.OnClickListener{
    final TrimActivity activity;

    TrimCancelListener(TrimActivity trimActivity) {
        this.activity = trimActivity;
    }

    public void onClick(View view) {
        this.activity.exoPlayer.release();
        this.activity.finish();
    }
}
