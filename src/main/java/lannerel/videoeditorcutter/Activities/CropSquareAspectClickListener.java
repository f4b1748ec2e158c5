/*
 * Locks the crop view to a square on a tap. The ratio is given as 10 by 10, which is 1 to 1, and
 * the crop is applied afterwards.
 */
package lannerel.videoeditorcutter.Activities;

import android.view.View;

class CropSquareAspectClickListener implements View.OnClickListener {
    final CropActivityNew activity;

    CropSquareAspectClickListener(CropActivityNew can)
    {
        this.activity = can;
    }

    @Override
    public void onClick(View v) {
        activity.mCropVideoView.setFixedAspectRatio(true);
        activity.mCropVideoView.setAspectRatio(10, 10);
        activity.applyCrop();
    }
}
