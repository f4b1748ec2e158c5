/*
 * Shows the most recent video on the picker screen. It finds the video's URI and file path. If the
 * file exists, it hides the other views, shows the player and blurs a thumbnail into the
 * background image; otherwise it shows a toast.
 */
package lannerel.videoeditorcutter.Activities;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import helper.media.util.BlurredBitmapHolder;
import helper.media.util.OutputPathBuilder;
import editor.core.util.VideoThumbnailHelper;
import jp.wasabeef.blurry.Blurry;

class RecentVideoClickListener implements View.OnClickListener {
    final VideoPickerActivity activity;

    RecentVideoClickListener(VideoPickerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.recentUri = activity.getRecentVideoUri();
        String file = OutputPathBuilder.getPath(activity, activity.recentUri);

        // Three checks must pass: a path, a URI and a file that exists. If any one fails, the user
        // gets the toast.
        if (file != null && activity.recentUri != null && new File(file).exists()) {
            activity.coordinatorLayout.setVisibility(View.GONE);
            activity.blurView.setVisibility(View.GONE);
            activity.imageViewLogo.setVisibility(View.GONE);
            activity.simpleExoPlayerView.setVisibility(View.VISIBLE);
            Bitmap bitmap = VideoThumbnailHelper.getThumbnail(activity, activity.recentUri);
            BlurredBitmapHolder blurHelper= BlurredBitmapHolder.getInstance();
            // When no thumbnail comes back, the player view is still shown but no blur is set and
            // BlurCallback never runs.
            if (bitmap!= null) {
               Blurry.with(activity).radius(90).from(bitmap).into(activity.imageViewBlurredImg);
               // The image view's drawable is read right after Blurry is told to fill it, and it
               // is cast to BitmapDrawable for the callback.
               new BlurCallback(this,blurHelper).onImageReady((BitmapDrawable) activity.imageViewBlurredImg.getDrawable());

            }

        } else {
            Toast.makeText(activity.getApplicationContext(), "No recent video found", Toast.LENGTH_LONG).show();
        }
    }
}
