/*
 * Cancels the dialog this button belongs to, which also runs any cancel listener set on that
 * dialog.
 */
package lannerel.videoeditorcutter.Activities;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    final StickersActivity.StickerDialogHolder owner;

    CancelClickListener(StickersActivity.StickerDialogHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
