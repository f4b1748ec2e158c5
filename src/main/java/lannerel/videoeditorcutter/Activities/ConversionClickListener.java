/*
 * Opens the conversion screen's name dialog when the bound view is tapped; the listener does
 * nothing else.
 */
package lannerel.videoeditorcutter.Activities;

import android.view.View;

class ConversionClickListener implements View.OnClickListener
{
    final ConversionActivity activity;

    ConversionClickListener(ConversionActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showNameDialog();
    }
}
