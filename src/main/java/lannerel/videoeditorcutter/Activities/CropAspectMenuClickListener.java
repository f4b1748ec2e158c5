package lannerel.videoeditorcutter.Activities;

import android.view.View;

/**
 * Aspect icon: shows the aspect menu, or hides it when shown.
 */
class CropAspectMenuClickListener implements View.OnClickListener {
    final CropActivityNew activity;

    CropAspectMenuClickListener(CropActivityNew can) {
        this.activity = can;
    }

    @Override
    public void onClick(View v) {
        // Anything but VISIBLE counts as hidden, so the next click shows the menu.
        boolean shown = activity.mAspectMenu.getVisibility() == View.VISIBLE;
        activity.mAspectMenu.setVisibility(shown ? View.GONE : View.VISIBLE);
    }
}
