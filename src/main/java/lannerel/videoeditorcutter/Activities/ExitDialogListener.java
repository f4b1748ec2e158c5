/*
 * Handles the exit dialog's confirming button: it pauses the picker's ads, finishes the activity
 * and then runs its back-press handling.
 */
package lannerel.videoeditorcutter.Activities;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {

    final VideoPickerActivity activity;

    ExitDialogListener(VideoPickerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.adHelper.pause();
        activity.finish();
        activity.onBackPressed();

    }
}
