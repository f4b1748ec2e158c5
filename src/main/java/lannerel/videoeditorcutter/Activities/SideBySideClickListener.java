/*
 * Opens the side-by-side screen's name dialog on a tap; no checks are made here.
 */
package lannerel.videoeditorcutter.Activities;

import android.view.View;

class SideBySideClickListener implements View.OnClickListener
{
    final SideBySideActivity activity;

    SideBySideClickListener(SideBySideActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showNameDialog();
    }
}
