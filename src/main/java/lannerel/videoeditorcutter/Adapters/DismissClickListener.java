/*
 * Cancel-button handler for the rename dialog. It dismisses the dialog without reading the typed
 * name.
 */
package lannerel.videoeditorcutter.Adapters;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final RenameClickListener owner;

    DismissClickListener(RenameClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
