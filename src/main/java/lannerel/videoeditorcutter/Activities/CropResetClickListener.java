/*
 * Forwards a tap to the crop screen's resetCrop and changes no other state here.
 */
package lannerel.videoeditorcutter.Activities;

import android.view.View;

class CropResetClickListener implements View.OnClickListener
{
    final CropActivityNew activity;

    CropResetClickListener(CropActivityNew can)
    {
        this.activity = can;
    }

    @Override
    public void onClick(View v) {
        activity.resetCrop();
    }
}
