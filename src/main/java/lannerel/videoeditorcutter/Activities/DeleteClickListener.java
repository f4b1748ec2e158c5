/*
 * On click, builds and shows a yes/no MaterialDialog on the progress activity.
 * DeleteDialogCallback is given this listener rather than the activity, and it handles the button
 * that is pressed.
 */
package lannerel.videoeditorcutter.Activities;

import android.view.View;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Asks before deleting the saved file; the delete itself happens in DeleteDialogCallback.
 */
class DeleteClickListener implements View.OnClickListener {
    final ProgressBarActivity activity;

    DeleteClickListener(ProgressBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(activity);
        dialog.title("Delete");
        dialog.content("Do you want to delete this video ?");
        dialog.callback(new DeleteDialogCallback(this));
        dialog.positiveText("Yes");
        dialog.negativeText("No");
        dialog.show();
    }
}
