/*
 * Draws a gray track, an accent segment between the two selected values and a white thumb at each.
 * Values map linearly onto the width inset by one thumb radius at each end, so the thumbs are
 * never clipped. A down touch picks the nearer thumb, moves drag it through the clamping setters,
 * and up or cancel releases it. The clamps keep absoluteMin <= selectedMin <= selectedMax <=
 * absoluteMax.
 */
package lannerel.florescu.android.rangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import lannerel.videoeditorcutter.R;

/**
 * A seek bar with two thumbs that select a range of whole numbers, e.g. the start and end second
 * of a trim.
 */
public class RangeSeekBar extends View {

    /**
     * Told of each change of the selected range, with Integer values.
     */
    public interface OnRangeSeekBarChangeListener {
        /**
         * Called only from a touch drag that changed a value, never from the setters; the values
         * arrive boxed as Integer.
         */
        void onRangeSeekBarValuesChanged(RangeSeekBar bar, Number minValue, Number maxValue);
    }

    private static final int NO_THUMB = 0, MIN_THUMB = 1, MAX_THUMB = 2;

    /**
     * One paint is reused for every shape, with its color and stroke changed before each draw.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final int accentColor;

    private int absoluteMin = 0, absoluteMax = 100;
    private int selectedMin = 0, selectedMax = 100;
    /**
     * Holds NO_THUMB between gestures; while a finger is down it names the thumb being dragged.
     */
    private int pressedThumb = NO_THUMB;
    private OnRangeSeekBarChangeListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A radius of 12 dp in pixels, which also sets the track inset, the stroke width and the
        // default height.
        thumbRadius = 12 * getResources().getDisplayMetrics().density;
        accentColor = ContextCompat.getColor(context, R.color.colorAccent);
    }

    /**
     * Sets the whole range and selects all of it.
     */
    public void setRangeValues(Integer min, Integer max) {
        absoluteMin = min;
        // A max below min is raised to min, so (10, 5) gives the empty range 10..10.
        absoluteMax = Math.max(min, max);
        selectedMin = absoluteMin;
        selectedMax = absoluteMax;
        invalidate();
    }

    public void setSelectedMinValue(Integer value) {
        // Held between absoluteMin and the current max so the thumbs never cross; with range
        // 0..100 and max 40, a value of 55 becomes 40.
        selectedMin = Math.max(absoluteMin, Math.min(value, selectedMax));
        invalidate();
    }

    public void setSelectedMaxValue(Integer value) {
        // Held between the current min and absoluteMax; with min 20, a value of 10 becomes 20.
        selectedMax = Math.min(absoluteMax, Math.max(value, selectedMin));
        invalidate();
    }

    public Integer getSelectedMinValue() {
        return selectedMin;
    }

    public Integer getSelectedMaxValue() {
        return selectedMax;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    private float valueToX(int value) {
        float span = absoluteMax - absoluteMin;
        // An empty span puts every value at the left inset rather than dividing by zero. With
        // width 224, radius 12 and range 0..100, the value 50 maps to 12 + 0.5 * 200 = 112.
        float fraction = span == 0 ? 0 : (value - absoluteMin) / span;
        return thumbRadius + fraction * (getWidth() - 2 * thumbRadius);
    }

    private int xToValue(float x) {
        float usable = getWidth() - 2 * thumbRadius;
        // The inverse of valueToX, clamped to the track ends and then rounded; with the same
        // numbers, x = 113 gives 0.505 * 100 = 50.5, which rounds to 51.
        float fraction = usable <= 0 ? 0 : (x - thumbRadius) / usable;
        fraction = Math.max(0, Math.min(1, fraction));
        return absoluteMin + Math.round(fraction * (absoluteMax - absoluteMin));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height defaults to three thumb radii, and resolveSize lets an exact or smaller
        // parent measure override it.
        int height = (int) (thumbRadius * 3);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar returns false, so the touch is not consumed here.
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toMin = Math.abs(x - valueToX(selectedMin));
                float toMax = Math.abs(x - valueToX(selectedMax));
                // When both thumbs sit on one spot, a touch left of it takes the min thumb.
                pressedThumb = toMin < toMax || (toMin == toMax && x < valueToX(selectedMin)) ? MIN_THUMB : MAX_THUMB;
                setPressed(true);
                if (getParent() != null) {
                    // This keeps a scrolling parent from taking over the drag once it has started.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves with no thumb picked are consumed but change nothing.
                if (pressedThumb == NO_THUMB) {
                    return true;
                }
                // The old values let the listener fire only when the rounded value actually
                // changed, not on every pixel of movement.
                int oldMin = selectedMin, oldMax = selectedMax;
                if (pressedThumb == MIN_THUMB) {
                    setSelectedMinValue(xToValue(x));
                } else {
                    setSelectedMaxValue(xToValue(x));
                }
                if (listener != null && (oldMin != selectedMin || oldMax != selectedMax)) {
                    listener.onRangeSeekBarValuesChanged(this, selectedMin, selectedMax);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing the thumb also makes onDraw shrink it back to its idle size.
                pressedThumb = NO_THUMB;
                setPressed(false);
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float minX = valueToX(selectedMin), maxX = valueToX(selectedMax);

        paint.setStrokeWidth(thumbRadius / 2);
        paint.setColor(Color.GRAY);
        // The full track runs from inset to inset; the accent line is drawn over it only between
        // the two thumbs.
        canvas.drawLine(thumbRadius, centerY, getWidth() - thumbRadius, centerY, paint);
        paint.setColor(accentColor);
        canvas.drawLine(minX, centerY, maxX, centerY, paint);

        paint.setColor(Color.WHITE);
        // The pressed thumb is drawn at full radius, and an idle one at 80% of it.
        canvas.drawCircle(minX, centerY, pressedThumb == MIN_THUMB ? thumbRadius : thumbRadius * 0.8f, paint);
        canvas.drawCircle(maxX, centerY, pressedThumb == MAX_THUMB ? thumbRadius : thumbRadius * 0.8f, paint);
    }
}
