package lannerel.videoeditorcutter.Activities;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import helper.media.util.BlurredBitmapHolder;
import helper.media.util.OutputPathBuilder;
import editor.core.util.VideoThumbnailHelper;

/**
 * Reopens the most recent video, showing its blurred thumbnail behind the player.
 */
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

        // The uri must resolve to a path that still exists on disk; otherwise the user sees a
        // toast.
        if (file != null && activity.recentUri != null && new File(file).exists()) {
            activity.coordinatorLayout.setVisibility(View.GONE);
            activity.blurView.setVisibility(View.GONE);
            activity.imageViewLogo.setVisibility(View.GONE);
            activity.simpleExoPlayerView.setVisibility(View.VISIBLE);
            Bitmap bitmap = VideoThumbnailHelper.getThumbnail(activity, activity.recentUri);
            BlurredBitmapHolder callback= BlurredBitmapHolder.getInstance();
            // If no thumbnail can be made the views are still switched, but no blur runs and the
            // spinner is never hidden by BlurCallback.
            if (bitmap!= null) {
               d.a.a.b_2.b_3 builder  =  d.a.a.b_2.a(activity);
               // Blur settings are set before the callback and the source bitmap.
               builder.a(90);
               builder.a(new BlurCallback(this,callback));
               builder.a(bitmap).a(activity.imageViewBlurredImg);

            }

        } else {
            Toast.makeText(activity.getApplicationContext(), "No recent video found", Toast.LENGTH_LONG).show();
        }
    }
}
