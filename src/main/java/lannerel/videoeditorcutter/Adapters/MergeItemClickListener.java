/*
 * On a click, opens the merge screen's item options for this row, passing the adapter's whole item
 * list and the holder's current adapter position.
 */
package lannerel.videoeditorcutter.Adapters;

import android.view.View;

import lannerel.videoeditorcutter.Activities.MergeActivity;

class MergeItemClickListener implements View.OnClickListener{

    final RecyclerListAdapter.ItemViewHolder holder;
    final RecyclerListAdapter adapter;

    MergeItemClickListener(RecyclerListAdapter.ItemViewHolder holder, RecyclerListAdapter adapter){
        this.holder = holder;
        this.adapter = adapter;
    }

    /**
     * The adapter's context is cast to MergeActivity, so the cast throws ClassCastException for
     * any other context.
     */
    @Override
    public void onClick(View v) {
        ((MergeActivity)adapter.context).showItemOptions(adapter.items, holder.getAdapterPosition());
    }

}
