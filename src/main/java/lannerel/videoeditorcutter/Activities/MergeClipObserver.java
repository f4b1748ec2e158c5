package lannerel.videoeditorcutter.Activities;

import android.support.v7.widget.RecyclerView;

import java.util.Collections;

/**
 * Keeps the merge screen's sizes, seconds and duration in step with the list when a drag swaps two
 * rows (the adapter swaps them) or a Delete or a swipe removes one.
 */
class MergeClipObserver extends RecyclerView.AdapterDataObserver {
    final MergeActivity activity;

    MergeClipObserver(MergeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemRangeMoved(int from, int to, int count) {
        // A drag swaps two rows one step at a time, so swapping by index keeps the lists aligned;
        // count is not used.
        Collections.swap(activity.sizes, from, to);
        Collections.swap(activity.seconds, from, to);
    }

    @Override
    public void onItemRangeRemoved(int start, int count) {
        for (int i = 0; i < count; i++) {
            // Removing at start count times drops the whole range.
            activity.sizes.remove(start);
            activity.duration -= activity.seconds.remove(start);
        }
    }
}
