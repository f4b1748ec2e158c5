/*
 * Chooses what the progress screen's back/continue tap does from the activity's isFailed flag, and
 * builds the Yes/No dialog whose buttons ContinueEditDialogCallback handles by reaching the
 * activity through this listener.
 */
package lannerel.videoeditorcutter.Activities;

import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Back/continue handler on the progress screen: a finished edit gets a confirmation dialog, a
 * failed run goes straight to the picker.
 */
class ContinueEditClickListener implements View.OnClickListener {

    final ProgressBarActivity activity;

    ContinueEditClickListener(ProgressBarActivity activity) {
        this.activity = activity;

    }
    @Override
    public void onClick(View v) {
        if (!activity.isFailed) {
            MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity);
            dialogBuilder.title("VEditor");
            dialogBuilder.content("Do you want to continue editing this video?");
            dialogBuilder.callback(new ContinueEditDialogCallback(this));
            dialogBuilder.positiveText("Yes");
            dialogBuilder.negativeText("No");
            dialogBuilder.show();
        } else {
            Intent intent = new Intent(activity, VideoPickerActivity.class);
            // If a picker is already in the task, CLEAR_TOP brings it forward and closes the
            // activities above it instead of stacking a new picker.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }

    }
}
