/*
 * Backs a reorderable list of video thumbnails, where each row has a thumbnail with a touch
 * listener and an options button. As an ItemTouchAdapter, it applies removals and moves straight
 * to the item list it holds. It notifies the list view after each change so the row animations
 * match the data. Rows highlight while picked up through the ItemTouchViewHolder callbacks.
 */
package lannerel.videoeditorcutter.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import core.video.helper.touch.DragStartListener;
import core.video.helper.touch.ItemTouchAdapter;
import core.video.helper.touch.ItemTouchViewHolder;
import core.video.model.VideoItem;

import java.util.ArrayList;
import java.util.Collections;

import lannerel.videoeditorcutter.R;

public class RecyclerListAdapter extends RecyclerView.Adapter<RecyclerListAdapter.ItemViewHolder> implements ItemTouchAdapter {

    final DragStartListener listener;

    Context context;

    ArrayList<VideoItem> items;

    public RecyclerListAdapter(Context context, DragStartListener dragStartListener, ArrayList<VideoItem> items) {

        listener = dragStartListener;

        this.context = context;

        this.items = items;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {

        // Thumbnails are bitmaps already held by each VideoItem, so binding does no loading.
        holder.iv_image.setImageBitmap(items.get(position).getThumbnail());

        // Set a touch listener on the image
        holder.iv_image.setOnTouchListener(new ItemTouchListener(this, holder));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.concat_item, viewGroup, false);

        return new RecyclerListAdapter.ItemViewHolder(view);
    }

    @Override
    public void removeItem(int position) {

        // The list is the caller's own, so this removal changes it too. notifyItemRemoved then
        // shifts each later row up by one.
        items.remove(position);
        notifyItemRemoved(position);

    }

    @Override
    public boolean moveItem(int fromPosition, int toPosition) {

        // Swaps the two entries. For example, moving 2 to 3 exchanges items 2 and 3, and
        // notifyItemMoved animates the row into its new slot.
        Collections.swap(items, fromPosition, toPosition);

        notifyItemMoved(fromPosition, toPosition);

        // Returning true reports that the move was applied.
        return true;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {

        ImageView iv_image;

        ImageView buttonOptions;

        public ItemViewHolder(View itemView) {

            super(itemView);

            ButterKnife.bind(this,itemView);

            buttonOptions.setOnClickListener(new MergeItemClickListener(this,RecyclerListAdapter.this));

        }
        @Override
        public void showSelection() {
            // Light grey marks the row while it is picked up, and clearSelection restores it to
            // transparent.
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void clearSelection() {
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }

    }

}
