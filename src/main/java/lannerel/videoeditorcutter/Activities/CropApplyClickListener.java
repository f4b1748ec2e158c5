/*
 * Calls the crop screen's applyCrop on a tap, without changing the aspect ratio mode first.
 */
package lannerel.videoeditorcutter.Activities;

import android.view.View;

class CropApplyClickListener implements View.OnClickListener {
    final CropActivityNew activity;

    CropApplyClickListener(CropActivityNew can)
    {
        this.activity = can;
    }

    @Override
    public void onClick(View v) {
        activity.applyCrop();
    }
 }
