/*
 * Lists image items for a side-by-side layout, with each row holding a thumbnail, a seek bar and
 * an options button. Rows are inflated and bound from the item list the adapter holds. Each holder
 * sets its seek bar to a 0 to 1 float range. It wires seek changes and option taps to listeners
 * that receive both the holder and this adapter.
 */
package lannerel.videoeditorcutter.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.xw.repo.BubbleConfigBuilder;
import com.xw.repo.BubbleSeekBar;

import helper.media.core.ImageItem;
import helper.media.core.ProgressConfig;

import java.util.ArrayList;

import lannerel.videoeditorcutter.R;

public class SideBySideAdapter extends RecyclerView.Adapter<SideBySideAdapter.ViewHolder> {

    public Context context;

    public ArrayList<ImageItem> items;

    public SideBySideAdapter(Context context, ArrayList<ImageItem> items) {

        this.items = items;

        this.context = context;

        // Stable ids must be requested before any observer is attached, so this is done in the
        // constructor. It lets RecyclerView match views to ids across data changes.
        setHasStableIds(true);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        holder.iv_image.setImageBitmap(items.get(position).getThumbnail());

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.side_by_side_item_new, viewGroup, false);

        return new SideBySideAdapter.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_image;

        BubbleSeekBar seekBar;

        ImageView buttonOptions;

        /**
         * Every holder gets the same ProgressConfig through getInstance.
         */
        ProgressConfig settings = ProgressConfig.getInstance();

        float maxValue;

        float minValue;


        public ViewHolder(View itemView) {

            super(itemView);

            ButterKnife.bind(this, itemView);

            buttonOptions.setOnClickListener(new SideBySideClickListener(this, SideBySideAdapter.this));

            BubbleConfigBuilder builder = seekBar.getConfigBuilder();

            // A range of 0.0 to 1.0 with floatType gives fractional progress, for example 0.5 at
            // the midpoint.
            builder.min(0.0F)

                    .max(1.0F)

                    .floatType();

            // build applies everything set on the builder, so it comes after min, max and
            // floatType.
            builder.showSectionText()

                    .build();

            seekBar.setOnProgressChangedListener(new SeekBarListener(this,SideBySideAdapter.this));

        }

    }

}
