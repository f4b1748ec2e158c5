package lannerel.videoeditorcutter.Activities;

import android.content.DialogInterface;

/**
 * The exit dialog's "No" button; it only closes the dialog.
 */
class ExitCancelListener implements DialogInterface.OnClickListener {
    final VideoPickerActivity activity;

    ExitCancelListener(VideoPickerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() dismisses the dialog and also runs its cancel listener, if one is set.
        dialog.cancel();

    }
}
