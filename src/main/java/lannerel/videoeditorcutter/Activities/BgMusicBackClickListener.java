/*
 * Sends a tap on the back control to the activity's own onBackPressed, so the control and the
 * system back key take one path.
 */
package lannerel.videoeditorcutter.Activities;

import android.view.View;

class BgMusicBackClickListener implements View.OnClickListener {
    final BgMusicActivity activity;

    BgMusicBackClickListener(BgMusicActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
