package lannerel.videoeditorcutter.Activities;

import android.content.DialogInterface;

/**
 * Cancel button handler; it only closes the dialog.
 */
class CancelDialogListener2 implements DialogInterface.OnClickListener {
    final VideoPickerActivity activity;

    CancelDialogListener2(VideoPickerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();

    }
}
