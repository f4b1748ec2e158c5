/*
 * Locks the crop view to 8 by 16 on a tap, which swaps the two sides of the 16 by 8 option, and
 * then applies the crop.
 */
package lannerel.videoeditorcutter.Activities;

import android.view.View;

class CropAspect8x16ClickListener implements View.OnClickListener
{
    final CropActivityNew activity;

    CropAspect8x16ClickListener(CropActivityNew can)
    {
        this.activity = can;
    }

    @Override
    public void onClick(View v) {
        activity.mCropVideoView.setFixedAspectRatio(true);
        activity.mCropVideoView.setAspectRatio(8, 16);
        activity.applyCrop();
    }
}
