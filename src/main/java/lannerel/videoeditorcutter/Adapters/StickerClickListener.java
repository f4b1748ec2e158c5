/*
 * On a click, looks up the sticker id stored at this row's position and passes it to the stickers
 * screen.
 */
package lannerel.videoeditorcutter.Adapters;

import android.view.View;

import lannerel.videoeditorcutter.Activities.StickersActivity;

class StickerClickListener implements View.OnClickListener {

    final StickersAdapter.StickerViewHolder holder;
    final StickersAdapter adapter;

    StickerClickListener(StickersAdapter.StickerViewHolder holder, StickersAdapter adapter){
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The current adapter position indexes stickerIds directly, so row order matches array
        // order.
        int item = adapter.stickerIds[holder.getAdapterPosition()];
        ((StickersActivity)adapter.context).onStickerSelected(item);
    }

}
