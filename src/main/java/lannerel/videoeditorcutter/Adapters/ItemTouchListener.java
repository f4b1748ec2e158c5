/*
 * Starts a drag of a list row as soon as a finger touches the attached view, by handing the row's
 * holder to the adapter's listener on ACTION_DOWN.
 */
package lannerel.videoeditorcutter.Adapters;

import android.view.MotionEvent;
import android.view.View;

import android.support.v4.view.MotionEventCompat;

class ItemTouchListener implements View.OnTouchListener {

    final RecyclerListAdapter adapter;
    final RecyclerListAdapter.ItemViewHolder holder;

    ItemTouchListener(RecyclerListAdapter adapter, RecyclerListAdapter.ItemViewHolder holder){
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (MotionEventCompat.getActionMasked(event) ==
                MotionEvent.ACTION_DOWN) {
            adapter.listener.onStartDrag(holder);
        }
        // Returning false leaves the event unconsumed, so the view still gets its normal touch and
        // click handling.
        return false;
    }
}
