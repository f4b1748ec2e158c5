package lannerel.videoeditorcutter.Activities;

import android.view.View;

/**
 * Calls release() on the player, then closes the speed screen.
 */
class SpeedCancelClickListener implements View.OnClickListener
{
    final SpeedActivity activity;

    SpeedCancelClickListener(SpeedActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.player.release();
        activity.finish();
    }
}
