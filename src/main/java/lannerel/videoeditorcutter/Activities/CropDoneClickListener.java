/*
 * Leaves the crop screen on a tap. When a cropper player exists it is paused and released first,
 * and finish runs even when the player is null.
 */
package lannerel.videoeditorcutter.Activities;

import android.view.View;

class CropDoneClickListener implements View.OnClickListener
{
    final CropActivityNew activity;

    CropDoneClickListener(CropActivityNew can)
    {
        this.activity = can;
    }

    @Override
    public void onClick(View v) {
        if (null != activity.cropper) {
            activity.cropper.setPlayWhenReady(false);
            activity.cropper.release();
        }

        activity.finish();
    }
}
