package lannerel.videoeditorcutter.Activities;

import android.content.DialogInterface;

/**
 * Closes the rename dialog without acting; the owner reference is kept but not read here.
 */
class CancelDialogListener implements DialogInterface.OnClickListener {

    final MergeRenameClickListener owner;

    CancelDialogListener(MergeRenameClickListener m){
        this.owner=m;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
