/*
 * Cancel button for the speed save dialog: it cancels the dialog and leaves the player and
 * SpeedActivity fields untouched.
 */
package lannerel.videoeditorcutter.Activities;

import android.content.DialogInterface;

class SpeedNameCancelListener implements DialogInterface.OnClickListener {
    final SpeedNameDialogClickListener owner;

    SpeedNameCancelListener(SpeedNameDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
