/*
 * On a click, opens the side-by-side screen's item options for this row, passing the adapter's
 * item list and the holder's current adapter position.
 */
package lannerel.videoeditorcutter.Adapters;

import android.view.View;

import lannerel.videoeditorcutter.Activities.SideBySideActivity;

class SideBySideClickListener implements View.OnClickListener{

    final SideBySideAdapter.ViewHolder holder;
    final SideBySideAdapter adapter;

    SideBySideClickListener(SideBySideAdapter.ViewHolder holder, SideBySideAdapter adapter){
        this.holder = holder;
        this.adapter = adapter;
    }

    /**
     * The adapter's context is cast to SideBySideActivity, so the cast throws ClassCastException
     * for any other context.
     */
    @Override
    public void onClick(View v) {

        ((SideBySideActivity)adapter.context).showItemOptions(adapter.items, holder.getAdapterPosition());

    }

}
