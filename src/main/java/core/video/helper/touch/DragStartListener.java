package core.video.helper.touch;

import android.support.v7.widget.RecyclerView;

/**
 * Told when a row's handle is touched, to start dragging that row.
 */
public interface DragStartListener {
    /**
     * Needed because ItemTouchCallback turns long-press dragging off.
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
