/*
 * Shows a list of strings in a RecyclerView, one conversion_item row per entry, with each row's
 * text set to the string at that position. Each view holder gives its label a RenameClickListener
 * built from the holder and this adapter, so the click handler can reach both the row and the
 * shared list.
 */
package lannerel.videoeditorcutter.Adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import lannerel.videoeditorcutter.R;

public class ConversionListAdapter extends RecyclerView.Adapter<ConversionListAdapter.ConversionViewHolder> {

    ArrayList<String> items;
    Context context;
    Activity activity;

    public ConversionListAdapter(Context context, ArrayList<String> items, Activity activity) {
        this.items = items;
        this.context = context;
        this.activity = activity;

    }

    @Override
    public void onBindViewHolder(ConversionViewHolder holder, int position) {
        // The position comes from the RecyclerView and indexes the same list that getItemCount
        // measures.
        holder.label.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ConversionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves attaching the row to the RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.conversion_item, parent, false);
        return new ConversionViewHolder(v);
    }

    public class ConversionViewHolder extends RecyclerView.ViewHolder{

        TextView label;

        public ConversionViewHolder(View itemView) {
            super(itemView);

            label = itemView.findViewById(R.id.textview);

            // ConversionListAdapter.this passes the enclosing adapter, which this inner holder
            // class can reach.
            label.setOnClickListener(new RenameClickListener(this,ConversionListAdapter.this));


        }

    }

}
