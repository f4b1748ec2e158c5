/*
 * Handles a tap on the cancel control of a ProgressBarActivity by showing a Yes/No confirmation
 * dialog. The answer is handled by StopProcessingDialogListener, which reaches the activity
 * through this listener's activity field.
 */
package lannerel.videoeditorcutter.Activities;

import android.util.Log;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class CancelProcessingClickListener implements View.OnClickListener {

    final ProgressBarActivity activity;

    CancelProcessingClickListener(ProgressBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
                    Log.d("clicked","true_cancel");
                    MaterialDialog.Builder dialog = new MaterialDialog.Builder(activity);
                    dialog.title("Processing");
                    dialog.content("Do you want to stop the processing ?");
                    // The callback receives this listener rather than the activity and reads the
                    // activity from its field.
                    dialog.callback(new StopProcessingDialogListener(this));
                    dialog.positiveText("Yes");
                    dialog.negativeText("No");
                    dialog.show();
                }
}
