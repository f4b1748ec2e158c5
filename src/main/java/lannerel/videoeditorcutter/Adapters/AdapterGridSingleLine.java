/*
 * Shows gallery items in a grid, with one image and a name per cell, and hands taps on a cell to
 * the hosting gallery activity. The adapter keeps the context and item list it is given. Each view
 * holder binds its views and installs a click listener that reaches back into both.
 */
package lannerel.videoeditorcutter.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import common.video.model.GalleryItem;

import java.util.ArrayList;

import lannerel.videoeditorcutter.R;

public class AdapterGridSingleLine extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This must be a GalleryActivity, because the cell click listener casts it to that type.
     */
    Context context;

    ArrayList<GalleryItem> items;

    /**
     * The list is held by reference, so changes made to it elsewhere need a notify call before the
     * grid shows them.
     */
    public AdapterGridSingleLine(Context context, ArrayList<GalleryItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates OriginalViewHolder, so this check passes for every
        // holder it makes.
        if (holder instanceof OriginalViewHolder) {
            OriginalViewHolder view = (OriginalViewHolder) holder;

            // The image path is loaded into the holder's image view through the Glide chain.
            Glide.with(context).
                    load(items.get(position).getImagePath()).
                    into(view.image);
            view.name.setText(items.get(position).getName());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // Passing false lets RecyclerView attach the row itself while the row still gets the
        // parent's layout params.
        View view =
                LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_grid_image_single_line,
                                parent, false);
        return new OriginalViewHolder(view);
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public TextView name;

        View lyt_parent;

        public OriginalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            lyt_parent.setOnClickListener(new GalleryClickListener
                    (this, AdapterGridSingleLine.this));
        }
    }
}
