/*
 * Locks the crop view to a 4 by 3 aspect ratio on a tap. The fixed flag is set before the ratio,
 * and the crop is applied last.
 */
package lannerel.videoeditorcutter.Activities;

import android.view.View;

class CropAspect4x3ClickListener implements View.OnClickListener {
    final CropActivityNew activity;

    CropAspect4x3ClickListener(CropActivityNew can)
    {
        this.activity = can;
    }

    @Override
    public void onClick(View v) {
        activity.mCropVideoView.setFixedAspectRatio(true);
        activity.mCropVideoView.setAspectRatio(4, 3);
        activity.applyCrop();
    }
}
