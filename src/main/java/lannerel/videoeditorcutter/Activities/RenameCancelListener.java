/*
 * Cancel button for the audio rename dialog: it only cancels the dialog, so no name is stored and
 * no output is created.
 */
package lannerel.videoeditorcutter.Activities;

import android.content.DialogInterface;

class RenameCancelListener implements DialogInterface.OnClickListener {
    final AudioRenameClickListener parent;

    RenameCancelListener(AudioRenameClickListener audioRenameClickListener) {
        this.parent = audioRenameClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
