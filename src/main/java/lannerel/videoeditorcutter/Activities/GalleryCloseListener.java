/*
 * Close button handler for GalleryActivity; a click only finishes the activity.
 */
package lannerel.videoeditorcutter.Activities;

import android.view.View;

class GalleryCloseListener implements View.OnClickListener {
    final GalleryActivity activity;

    GalleryCloseListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
