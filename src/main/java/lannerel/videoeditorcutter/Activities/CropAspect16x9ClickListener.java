/*
 * Locks the crop view to a 16 by 9 aspect ratio on a tap. The fixed flag is set before the ratio,
 * and the crop is applied last.
 */
package lannerel.videoeditorcutter.Activities;

import android.view.View;

class CropAspect16x9ClickListener implements View.OnClickListener {
    final CropActivityNew activity;

    CropAspect16x9ClickListener(CropActivityNew can)
    {
        this.activity = can;
    }

    @Override
    public void onClick(View v) {
        activity.mCropVideoView.setFixedAspectRatio(true);
        activity.mCropVideoView.setAspectRatio(16, 9);
        activity.applyCrop();
    }
}
