package lannerel.videoeditorcutter.Activities;

import android.content.DialogInterface;

/**
 * Closes the exit dialog without acting; the owner reference is kept but not read here.
 */
class ExitCancelDialogListener implements DialogInterface.OnClickListener {

    final TrimNameClickListener owner;

    ExitCancelDialogListener(TrimNameClickListener t){
        this.owner=t;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
