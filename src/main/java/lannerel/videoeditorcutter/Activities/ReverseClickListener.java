/*
 * Opens the reverse screen's name dialog on a tap; the listener does nothing else.
 */
package lannerel.videoeditorcutter.Activities;

import android.view.View;

class ReverseClickListener implements View.OnClickListener
{
    final ReverseActivity activity;

    ReverseClickListener(ReverseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showNameDialog();
    }
}
