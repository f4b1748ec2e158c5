/*
 * Closes the side-by-side naming dialog when its cancel button is pressed. The stored wrapper is
 * never read here.
 */
package lannerel.videoeditorcutter.Activities;

import android.content.DialogInterface;

class RenameDialogDismissListener implements DialogInterface.OnClickListener
{
    final RenameDialogClickListener wrapper;

    RenameDialogDismissListener(RenameDialogClickListener wrapper){
        this.wrapper= wrapper;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
