/*
 * Shows a fixed array of sticker resources as images loaded with Picasso. A tap on a sticker goes
 * to a listener that holds the tapped holder and this adapter.
 */
package lannerel.videoeditorcutter.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import lannerel.videoeditorcutter.R;

public class StickersAdapter extends RecyclerView.Adapter<StickersAdapter.StickerViewHolder> {

    /**
     * Resource ids passed to Picasso's load(int). The array length is the item count, so an empty
     * array shows nothing.
     */
    int[] stickerIds;

    Context context;

    public StickersAdapter(Context context, int[] stickerIds) {
        this.context = context;
        this.stickerIds = stickerIds;
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, int position) {

        RequestCreator requestCreator = Picasso.with(context).load(stickerIds[position]);
        // Scales each sticker to 150 by 150 pixels before display, which bounds the memory used
        // per cell.
        requestCreator.resize(150, 150);
        requestCreator.into(holder.imageViewSticker);

    }

    @Override
    public int getItemCount() {
        return stickerIds.length;
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup group, int type) {

        // Inflates with the adapter's context rather than the parent's. Passing false leaves
        // attaching the row to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_sticker, group, false);

        return new StickerViewHolder(view);
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {

        ImageView imageViewSticker;

        public StickerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            imageViewSticker.setOnClickListener(new StickerClickListener(this, StickersAdapter.this));
        }
    }
}
