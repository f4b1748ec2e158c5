/*
 * Dialog button handler that cancels its dialog, which dismisses it and fires any cancel listener
 * the dialog has.
 */
package lannerel.videoeditorcutter.Activities;

import android.content.DialogInterface;

class MergeNameCancelListener implements DialogInterface.OnClickListener {

    final MergeRenameClickListener owner;

    MergeNameCancelListener(MergeRenameClickListener owner){
        this.owner=owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
