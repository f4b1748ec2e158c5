/*
 * Save button for the sticker screen. It copies the StickerView's current stickers into the
 * activity and, when there is at least one, starts a SaveStickersTask on them; an empty list only
 * shows a toast.
 */
package lannerel.videoeditorcutter.Activities;

import android.view.View;
import android.widget.Toast;

class StickersSaveClickListener implements View.OnClickListener {
    final StickersActivity activity;

    StickersSaveClickListener(StickersActivity stickersActivity) {
        this.activity = stickersActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.stickers = this.activity.stickerView.getStickers();
        if (this.activity.stickers.size() > 0) {
            // SaveStickersTask is an inner class of StickersActivity, hence the activity.new form;
            // execute gets an empty Void array.
            this.activity.new SaveStickersTask(this.activity.stickers).execute(new Void[0]);
        } else {
            Toast.makeText(this.activity.getApplicationContext(), "You must add atleast one sticker", Toast.LENGTH_LONG).show();
        }
    }
}
