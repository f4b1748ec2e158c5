/*
 * Unlocks the crop view's aspect ratio on a tap, so the frame can take any shape, and then applies
 * the crop.
 */
package lannerel.videoeditorcutter.Activities;

import android.view.View;

class CropFreeAspectClickListener  implements View.OnClickListener
{
    final CropActivityNew activity;

        CropFreeAspectClickListener(CropActivityNew can)
    {
        this.activity = can;
    }

    @Override
    public void onClick(View v) {
        activity.mCropVideoView.setFixedAspectRatio(false);
        activity.applyCrop();
    }
}
