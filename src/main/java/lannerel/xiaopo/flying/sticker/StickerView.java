package lannerel.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A transparent view laid over the video that draws its stickers and lets the user drag the one
 * touched. Sticker sizes and positions are in this view's pixels.
 */
public class StickerView extends View {

    /**
     * Told what happens to the stickers of the view.
     */
    public interface OnStickerOperationListener {
        void onStickerTouchedDown(Sticker sticker);

        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);

        void onStickerDeleted(Sticker sticker);
    }

    /**
     * Added order is drawing order, so the last sticker is drawn on top.
     */
    private final List<Sticker> stickers = new ArrayList<>();

    private OnStickerOperationListener listener;

    // The sticker being dragged, null when no finger is on one.
    private Sticker touched;

    private float lastX;

    private float lastY;

    private boolean dragged;

    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    /**
     * Adds the sticker in the centre of the view, shrunk when needed to half the view's shorter
     * side.
     */
    public void addSticker(Sticker sticker) {
        // Before layout the view's size is 0, so the limit is 0 and the sticker keeps its size.
        float limit = Math.min(getWidth(), getHeight()) / 2f;
        float longest = Math.max(sticker.getWidth(), sticker.getHeight());
        if (limit > 0 && longest > limit) {
            // View 1080x720 gives a limit of 360; a 800x400 sticker scales by 0.45 to 360x180.
            float scale = limit / longest;
            sticker.setSize(sticker.getWidth() * scale, sticker.getHeight() * scale);
        }
        // Before layout this is (0,0), the top-left corner.
        sticker.setPosition(getWidth() / 2f, getHeight() / 2f);
        stickers.add(sticker);
        invalidate();
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
    }

    /**
     * The stickers in the order they were added, as a copy.
     */
    public List<Sticker> getStickers() {
        return new ArrayList<>(stickers);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn in added order, the same order findStickerAt searches backwards, so the sticker
        // seen on top is the one touched.
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touched = findStickerAt(event.getX(), event.getY());
                if (touched == null) {
                    // Returning false for a down lets the touch reach views underneath, and
                    // Android then sends this view no more events of that gesture.
                    return false;
                }
                lastX = event.getX();
                lastY = event.getY();
                dragged = false;
                if (listener != null) {
                    listener.onStickerTouchedDown(touched);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touched != null) {
                    // Moves by the change since the last event, not since the down, so each step
                    // adds only its own delta.
                    touched.move(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    dragged = true;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Told only if the finger moved after the down; a plain touch without movement
                // tells no one.
                if (touched != null && dragged && listener != null) {
                    listener.onStickerDragFinished(touched);
                }
                touched = null;
                return true;
        }
        // Other actions, such as a second finger, go to View's default handling.
        return super.onTouchEvent(event);
    }

    // The topmost sticker under the point, that is the last one added there.
    private Sticker findStickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }
}
