package lannerel.videoeditorcutter.Activities;

import android.view.View;

/**
 * Calls release() on the player before closing the screen.
 */
class ReverseCancelClickListener implements View.OnClickListener
{
    final ReverseActivity activity;

    ReverseCancelClickListener(ReverseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.player.release();
        activity.finish();
    }
}
