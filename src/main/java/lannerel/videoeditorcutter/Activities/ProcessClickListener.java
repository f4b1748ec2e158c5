/*
 * Starts processing on the progress screen on a tap, passing the activity its own output path as
 * the argument.
 */
package lannerel.videoeditorcutter.Activities;

import android.view.View;

class ProcessClickListener implements View.OnClickListener
{
    final ProgressBarActivity activity;

    ProcessClickListener(ProgressBarActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.processFile(activity.outputPath);
    }
}
