package lannerel.videoeditorcutter.Activities;

import android.content.DialogInterface;

/**
 * Closes the trim name dialog without acting; the owner reference is kept but not read here.
 */
class TrimNameCancelListener implements DialogInterface.OnClickListener {

    final TrimNameClickListener owner;

    TrimNameCancelListener(TrimNameClickListener owner){
        this.owner=owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() rather than dismiss() also fires the dialog's cancel listener, if one is set.
        dialog.cancel();
    }
}
