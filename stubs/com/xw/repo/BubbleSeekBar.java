// Stand-in for xw.repo's BubbleSeekBar: a small working seek bar (track, thumb, section labels)
// without the floating bubble window.
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class BubbleSeekBar extends View {

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bar, int progress, float progressFloat);

        void getProgressOnActionUp(BubbleSeekBar bar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bar, int progress, float progressFloat);
    }

    public interface CustomSectionTextArray {
        SparseArray<String> onCustomize(int sectionCount, SparseArray<String> array);
    }

    private float min = 0f;
    private float max = 100f;
    private float progress = 0f;
    private int sectionCount = 0;
    private boolean showSectionText;
    private boolean floatType;

    private int trackColor = 0xFF9E9E9E;
    private int secondTrackColor = 0xFFFF4081;
    private int thumbColor = 0xFFFF4081;
    private int bubbleColor = 0xFFFF4081;

    private SparseArray<String> sectionTexts = new SparseArray<>();
    private OnProgressChangedListener listener;
    private boolean dragging;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final float thumbRadius;
    private final float textSize;

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        thumbRadius = 8 * density;
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public BubbleConfigBuilder getConfigBuilder() {
        return new BubbleConfigBuilder(this, min, max, progress, sectionCount, showSectionText, floatType);
    }

    // Called by BubbleConfigBuilder.build().
    void applyConfig(float min, float max, float progress, int sectionCount,
            boolean showSectionText, boolean floatType) {
        this.min = min;
        this.max = max;
        this.sectionCount = Math.max(0, sectionCount);
        this.showSectionText = showSectionText;
        this.floatType = floatType;
        this.progress = adjust(progress);
        requestLayout();
        invalidate();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public void setSecondTrackColor(int color) {
        secondTrackColor = color;
        invalidate();
    }

    public void setThumbColor(int color) {
        thumbColor = color;
        invalidate();
    }

    public void setBubbleColor(int color) {
        bubbleColor = color;
        invalidate();
    }

    public void setCustomSectionTextArray(CustomSectionTextArray array) {
        // The callback gets a fresh empty array here, whereas the real bar passes in its current
        // section texts; a null result leaves no custom labels.
        SparseArray<String> result = array.onCustomize(sectionCount, new SparseArray<>());
        sectionTexts = result != null ? result : new SparseArray<>();
        requestLayout();
        invalidate();
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return progress;
    }

    // Clamps into min..max and snaps to the nearest section when there are sections.
    private float adjust(float value) {
        float lo = Math.min(min, max);
        float hi = Math.max(min, max);
        float v = Math.max(lo, Math.min(hi, value));
        // Snapping happens whenever sections exist, while the real bar snaps only with auto-adjust
        // to section marks turned on. With 0 to 100 and 4 sections the step is 25, so 60 is 2.4
        // steps, rounded to 2, giving 50.
        if (sectionCount > 0 && max != min) {
            float step = (max - min) / sectionCount;
            v = min + Math.round((v - min) / step) * step;
        }
        return v;
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackRight() {
        return Math.max(trackLeft(), getWidth() - getPaddingRight() - thumbRadius);
    }

    private float xOf(float value) {
        float range = max - min;
        float fraction = range == 0 ? 0 : (value - min) / range;
        return trackLeft() + fraction * (trackRight() - trackLeft());
    }

    private float valueAt(float x) {
        float width = trackRight() - trackLeft();
        float fraction = width <= 0 ? 0 : (x - trackLeft()) / width;
        return min + fraction * (max - min);
    }

    private boolean hasLabels() {
        return sectionTexts.size() > 0 || (showSectionText && sectionCount > 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desired = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + thumbRadius * 3
                + (hasLabels() ? textSize + 4 * density : 0));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(desired, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            // A press or move anywhere on the track jumps the thumb to the touch point; the real
            // bar does this only with touch-to-seek enabled and otherwise needs the thumb itself
            // grabbed.
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                dragging = true;
                progress = adjust(valueAt(event.getX()));
                invalidate();
                if (listener != null) {
                    listener.onProgressChanged(this, getProgress(), getProgressFloat());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                invalidate();
                if (listener != null) {
                    listener.getProgressOnActionUp(this, getProgress(), getProgressFloat());
                    listener.getProgressOnFinally(this, getProgress(), getProgressFloat());
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + thumbRadius * 1.5f;
        float left = trackLeft();
        float right = trackRight();
        float thumbX = xOf(progress);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(2 * density);
        paint.setColor(trackColor);
        canvas.drawLine(left, cy, right, cy, paint);

        paint.setStrokeWidth(3 * density);
        paint.setColor(secondTrackColor);
        canvas.drawLine(left, cy, thumbX, cy, paint);

        paint.setStyle(Paint.Style.FILL);
        if (dragging) {
            paint.setColor(bubbleColor);
            paint.setAlpha(96);
            canvas.drawCircle(thumbX, cy, thumbRadius * 1.5f, paint);
        }
        paint.setColor(thumbColor);
        canvas.drawCircle(thumbX, cy, thumbRadius, paint);

        if (hasLabels()) {
            paint.setColor(trackColor);
            paint.setTextSize(textSize);
            float textY = cy + thumbRadius * 1.5f + textSize;
            if (sectionTexts.size() > 0) {
                int divisor = sectionCount > 0 ? sectionCount
                        : Math.max(1, sectionTexts.keyAt(sectionTexts.size() - 1));
                for (int i = 0; i < sectionTexts.size(); i++) {
                    float x = left + (right - left) * sectionTexts.keyAt(i) / divisor;
                    canvas.drawText(sectionTexts.valueAt(i), x, textY, paint);
                }
            } else {
                float step = (max - min) / sectionCount;
                for (int i = 0; i <= sectionCount; i++) {
                    float value = min + i * step;
                    String text = floatType ? String.valueOf(value) : String.valueOf(Math.round(value));
                    canvas.drawText(text, xOf(value), textY, paint);
                }
            }
        }
    }
}
