/*
 * Handles a tap that adds another video to the side-by-side screen, and opens the picker only
 * while fewer than two videos are listed.
 */
package lannerel.videoeditorcutter.Activities;

import android.view.View;
import android.widget.Toast;

class AddSecondVideoClickListener implements View.OnClickListener {
    final SideBySideActivity activity;

    AddSecondVideoClickListener(SideBySideActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With zero or one item the picker opens. At two or more, the user sees a short toast
        // instead.
        if(activity.videoItems.size()<2) {
            activity.pickVideo();
        } else{
            Toast.makeText(activity,"Only allowed to upload two videos",Toast.LENGTH_SHORT).show();
        }
    }
}
