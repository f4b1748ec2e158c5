/*
 * Forwards a tap to the crop screen's rotateCrop; the listener keeps no state of its own.
 */
package lannerel.videoeditorcutter.Activities;

import android.view.View;

class CropRotateClickListener implements View.OnClickListener {
    final CropActivityNew activity;

    CropRotateClickListener(CropActivityNew can)
    {
        this.activity = can;
    }

    @Override
    public void onClick(View v) {
        activity.rotateCrop();
    }
}
