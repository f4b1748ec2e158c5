package core.video.helper.touch;

/**
 * A list that a drag can reorder and a swipe can shorten.
 */
public interface ItemTouchAdapter {
    /**
     * Returns whether the move was made; onMove hands this result back to ItemTouchHelper.
     */
    boolean moveItem(int fromPosition, int toPosition);

    void removeItem(int position);
}
