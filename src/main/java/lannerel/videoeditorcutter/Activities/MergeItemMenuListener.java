/*
 * Handles a choice in the item menu of MergeActivity's clip list by comparing the label at the
 * chosen index with Play or Delete. Play opens VideoViewActivity for the item's uri. Delete
 * removes the entry at position from the list, tells the adapter, and removes the name at the same
 * index, which keeps the clip list and clipNames aligned.
 */
package lannerel.videoeditorcutter.Activities;

import android.content.DialogInterface;
import android.content.Intent;

import java.util.ArrayList;

import core.video.model.VideoItem;

class MergeItemMenuListener implements DialogInterface.OnClickListener {
    final MergeActivity activity;
    final CharSequence[] options;
    final VideoItem item;
    final ArrayList<VideoItem> items;
    final int position;

    MergeItemMenuListener(MergeActivity activity, CharSequence[] options, VideoItem item, ArrayList<VideoItem> items, int position) {
        this.activity = activity;
        this.options = options;
        this.item = item;
        this.items = items;
        this.position = position;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        // i indexes options, so this array must match the labels the dialog shows; any label other
        // than these two does nothing.
        if (this.options[i].equals("Play")) {
            Intent intent = new Intent(this.activity, VideoViewActivity.class);
            intent.putExtra("uri", this.item.getUri());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.activity.startActivity(intent);
        } else if (this.options[i].equals("Delete")) {
            this.items.remove(this.items.get(this.position));
            this.activity.adapter.notifyItemRemoved(this.position);
            this.activity.clipNames.remove(this.position);
        }
    }
}
