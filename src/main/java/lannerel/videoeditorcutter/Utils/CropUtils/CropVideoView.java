package lannerel.videoeditorcutter.Utils.CropUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * The video picture with a crop frame over it. The frame is kept in video pixels; a drag inside
 * it moves it, a drag at a corner resizes it (keeping the ratio when the ratio is fixed).
 */
public class CropVideoView extends PlayerView {

    /**
     * In video pixels: the smallest side a corner drag can leave.
     */
    private static final float MIN_SIZE = 16;

    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * In view pixels: 24 dp, changed to video pixels per touch.
     */
    private final float touchRadius;

    private int videoWidth, videoHeight;
    private final RectF frame = new RectF();
    private boolean fixedAspectRatio;
    private int aspectX = 1, aspectY = 1;

    // The drag under way: moving the frame, or resizing from one corner.
    private boolean moving, resizing, dragRight, dragDown;
    private float lastX, lastY;

    public CropVideoView(Context context) {
        this(context, null);
    }

    public CropVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        // ARGB with alpha 0x99, about 60 percent black.
        dimPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        setWillNotDraw(false);
    }

    /**
     * The size of the video in pixels; the frame starts as the whole picture.
     */
    public void setVideoSize(int width, int height) {
        // resetFrame turns a fixed ratio off, so set the ratio after the size.
        videoWidth = width;
        videoHeight = height;
        resetFrame();
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
    }

    /**
     * Sets the frame to the largest centred frame of ratio x:y inside the video, e.g. 16:9 of a
     * 320x240 video is 320x180.
     */
    public void setAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
        float width = videoWidth, height = videoHeight;
        // Compares the ratios by cross-multiplying in long, so large sizes cannot overflow, e.g.
        // 320*9 = 2880 <= 240*16 = 3840 keeps the width.
        if ((long) videoWidth * y <= (long) videoHeight * x) {
            height = (float) videoWidth * y / x;
        } else {
            width = (float) videoHeight * x / y;
        }
        setCentredFrame(width, height);
    }

    /**
     * The frame back to the whole picture, with a free ratio.
     */
    public void resetFrame() {
        fixedAspectRatio = false;
        frame.set(0, 0, videoWidth, videoHeight);
        invalidate();
    }

    /**
     * Turns the frame a quarter about its centre: width and height swap, shrunk to fit the video.
     */
    public void rotateFrame() {
        // Before setVideoSize there is no picture to fit the frame into.
        if (videoWidth <= 0 || videoHeight <= 0) {
            return;
        }
        int swap = aspectX;
        aspectX = aspectY;
        aspectY = swap;
        float width = frame.height(), height = frame.width();
        // Only shrinks, e.g. a 320x180 frame in a 320x240 video turns to 180x320, fit = 240/320 =
        // 0.75, giving 135x240.
        float fit = Math.min(1, Math.min(videoWidth / width, videoHeight / height));
        float cx = frame.centerX(), cy = frame.centerY();
        width *= fit;
        height *= fit;
        // The centre is clamped so the turned frame stays inside the video.
        float left = Math.max(0, Math.min(cx - width / 2, videoWidth - width));
        float top = Math.max(0, Math.min(cy - height / 2, videoHeight - height));
        frame.set(left, top, left + width, top + height);
        invalidate();
    }

    /**
     * The frame in video pixels, its width and height rounded down to even numbers.
     */
    public Rect getCropRect() {
        int left = Math.round(frame.left), top = Math.round(frame.top);
        // Clipped to the video edge, then & ~1 clears the lowest bit, e.g. 201 becomes 200.
        int width = Math.min(Math.round(frame.width()), videoWidth - left) & ~1;
        int height = Math.min(Math.round(frame.height()), videoHeight - top) & ~1;
        return new Rect(left, top, left + width, top + height);
    }

    private void setCentredFrame(float width, float height) {
        float left = (videoWidth - width) / 2, top = (videoHeight - height) / 2;
        frame.set(left, top, left + width, top + height);
        invalidate();
    }

    /**
     * View pixels per video pixel, for the picture fitted and centred in the view.
     */
    private float scale() {
        // Fit inside, e.g. a 1920x1080 video in a 1080x1920 view gives min(0.5625, 1.78) = 0.5625.
        return Math.min((float) getWidth() / videoWidth, (float) getHeight() / videoHeight);
    }

    private float pictureLeft() {
        // The picture is centred, so this is half the unused width.
        return (getWidth() - videoWidth * scale()) / 2;
    }

    private float pictureTop() {
        return (getHeight() - videoHeight * scale()) / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (videoWidth <= 0 || videoHeight <= 0) {
            // Without a video size, touches go to the player as usual.
            return super.onTouchEvent(event);
        }
        float scale = scale();
        // The touch point in video pixels.
        float x = (event.getX() - pictureLeft()) / scale;
        float y = (event.getY() - pictureTop()) / scale;
        // The grab distance stays 24 dp on screen whatever the picture's scale.
        float reach = touchRadius / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                boolean nearLeft = Math.abs(x - frame.left) < reach, nearRight = Math.abs(x - frame.right) < reach;
                boolean nearTop = Math.abs(y - frame.top) < reach, nearBottom = Math.abs(y - frame.bottom) < reach;
                resizing = (nearLeft || nearRight) && (nearTop || nearBottom);
                if (resizing) {
                    // Of two near corners (a small frame), take the closer one.
                    dragRight = nearRight && (!nearLeft || Math.abs(x - frame.right) < Math.abs(x - frame.left));
                    dragDown = nearBottom && (!nearTop || Math.abs(y - frame.bottom) < Math.abs(y - frame.top));
                }
                // A corner hit takes priority over a move.
                moving = !resizing && frame.contains(x, y);
                lastX = x;
                lastY = y;
                if ((moving || resizing) && getParent() != null) {
                    // Stops a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Returning false outside the frame lets the gesture go elsewhere, and this view
                // gets no more events from it.
                return moving || resizing;
            case MotionEvent.ACTION_MOVE:
                if (moving) {
                    // The step is clamped so the frame stays inside the video; its size does not
                    // change.
                    float dx = Math.max(-frame.left, Math.min(x - lastX, videoWidth - frame.right));
                    float dy = Math.max(-frame.top, Math.min(y - lastY, videoHeight - frame.bottom));
                    frame.offset(dx, dy);
                    lastX = x;
                    lastY = y;
                } else if (resizing) {
                    resizeTo(x, y);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moving = false;
                resizing = false;
                return true;
            default:
                return true;
        }
    }

    /**
     * Moves the dragged corner to x,y (video pixels); the opposite corner stays.
     */
    private void resizeTo(float x, float y) {
        float anchorX = dragRight ? frame.left : frame.right;
        float anchorY = dragDown ? frame.top : frame.bottom;
        float maxWidth = dragRight ? videoWidth - anchorX : anchorX;
        float maxHeight = dragDown ? videoHeight - anchorY : anchorY;
        // Dragging past the anchor gives a negative size, raised to MIN_SIZE, so the corner never
        // crosses the opposite one.
        float width = Math.max(MIN_SIZE, Math.min(dragRight ? x - anchorX : anchorX - x, maxWidth));
        float height = Math.max(MIN_SIZE, Math.min(dragDown ? y - anchorY : anchorY - y, maxHeight));
        if (fixedAspectRatio) {
            // Height follows the width; if that is too tall, the height is capped and the width
            // follows, which can only make it smaller.
            height = width * aspectY / aspectX;
            if (height > maxHeight) {
                height = maxHeight;
                width = height * aspectX / aspectY;
            }
        }
        float left = dragRight ? anchorX : anchorX - width;
        float top = dragDown ? anchorY : anchorY - height;
        frame.set(left, top, left + width, top + height);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The view has no size before its first layout.
        if (videoWidth <= 0 || videoHeight <= 0 || getWidth() == 0) {
            return;
        }
        float scale = scale(), pictureLeft = pictureLeft(), pictureTop = pictureTop();
        float left = pictureLeft + frame.left * scale, top = pictureTop + frame.top * scale;
        float right = pictureLeft + frame.right * scale, bottom = pictureTop + frame.bottom * scale;
        float pictureRight = pictureLeft + videoWidth * scale, pictureBottom = pictureTop + videoHeight * scale;
        // Dim the picture outside the frame, then outline the frame.
        canvas.drawRect(pictureLeft, pictureTop, pictureRight, top, dimPaint);
        canvas.drawRect(pictureLeft, bottom, pictureRight, pictureBottom, dimPaint);
        canvas.drawRect(pictureLeft, top, left, bottom, dimPaint);
        canvas.drawRect(right, top, pictureRight, bottom, dimPaint);
        canvas.drawRect(left, top, right, bottom, framePaint);
    }
}
