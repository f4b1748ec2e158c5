package core.video.helper.touch;

/**
 * A row that shows when it is being dragged.
 */
public interface ItemTouchViewHolder {
    /**
     * Called when a drag or swipe starts on this row.
     */
    void showSelection();

    /**
     * Called once that drag or swipe has ended.
     */
    void clearSelection();
}
