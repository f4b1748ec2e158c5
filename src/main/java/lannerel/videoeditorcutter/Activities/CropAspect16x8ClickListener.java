/*
 * Locks the crop view to a 16 by 8 aspect ratio on a tap, which is 2 to 1, and then applies the
 * crop straight away.
 */
package lannerel.videoeditorcutter.Activities;

import android.view.View;

class CropAspect16x8ClickListener implements View.OnClickListener {
    final CropActivityNew activity;

    CropAspect16x8ClickListener(CropActivityNew can)
    {
        this.activity = can;
    }

    @Override
    public void onClick(View v) {
        activity.mCropVideoView.setFixedAspectRatio(true);
        activity.mCropVideoView.setAspectRatio(16, 8);
        activity.applyCrop();
    }
}
