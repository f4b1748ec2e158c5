/*
 * Opens the finished output in the app's own video viewer on a tap. The output path is turned into
 * a content URI through the app's file provider and passed on as a string extra.
 */
package lannerel.videoeditorcutter.Activities;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;

import java.io.File;

class OpenVideoClickListener implements View.OnClickListener
{
    final ProgressBarActivity activity;

    OpenVideoClickListener(ProgressBarActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        File file = new File(activity.outputPath);
        // The authority string must match a provider declared for the app, and the file must lie
        // under one of its configured paths, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity,
                "lannerel.videoeditorcutter.provider",
                file);
        Intent videoActivity = new Intent(activity, VideoViewActivity.class);
        videoActivity.putExtra("uri",uri.toString());

        activity.startActivity(videoActivity);
    }
}
