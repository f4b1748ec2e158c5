/*
 * Acts on a choice from the options dialog for one video on the side-by-side screen, matched by
 * the chosen label's text. Play opens the viewer on that video's URI. Delete removes the entry
 * from the list, notifies the adapter and drops the matching input path.
 */
package lannerel.videoeditorcutter.Activities;

import android.content.DialogInterface;
import android.content.Intent;

import java.util.ArrayList;

import helper.media.core.ImageItem;

class VideoOptionsListener implements DialogInterface.OnClickListener
{
    final SideBySideActivity activity;
    final CharSequence[] items;
    final ImageItem item;
    final ArrayList list;
    final int position;

    VideoOptionsListener(SideBySideActivity activity, CharSequence[] items, ImageItem item, ArrayList list, int position)
    {
        this.activity = activity;
        this.items = items;
        this.item = item;
        this.list = list;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int item1) {
        // Choices are matched by their text, so renaming a label in the items array stops its
        // branch from running; other labels do nothing.
        if (items[item1].equals("Play")) {
            Intent videoActivity = new Intent(activity, VideoViewActivity.class);
            videoActivity.putExtra("uri", item.getUri().toString());
            videoActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(videoActivity);
        } else if (items[item1].equals("Delete")) {
            // The item is looked up by position but removed by object. The same position then
            // serves the adapter and inputPaths, so the three stay aligned only while they share
            // one order.
            ImageItem removedItem = (ImageItem) list.get(position);
            list.remove(removedItem);
            activity.adapter.notifyItemRemoved(position);
            activity.inputPaths.remove(position);
        }
    }
}
