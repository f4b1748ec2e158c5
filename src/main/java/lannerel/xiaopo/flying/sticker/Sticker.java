package lannerel.xiaopo.flying.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * One picture placed on a StickerView: its bitmap, its size and its centre, both in the view's
 * pixels.
 */
public class Sticker {

    private final Bitmap bitmap;

    private float width;

    private float height;

    private final PointF position = new PointF();

    public Sticker(Bitmap bitmap) {
        this.bitmap = bitmap;
        // The size starts as the bitmap's own pixel size until StickerView shrinks it.
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /**
     * The centre, as a copy: moving the sticker does not change a point read before.
     */
    public PointF getPosition() {
        return new PointF(position.x, position.y);
    }

    /**
     * Only the size changes; the centre stays put, so the sticker grows or shrinks around it.
     */
    void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    void setPosition(float x, float y) {
        position.set(x, y);
    }

    void move(float dx, float dy) {
        position.offset(dx, dy);
    }

    boolean contains(float x, float y) {
        return getBounds().contains(x, y);
    }

    void draw(Canvas canvas) {
        // A null source rectangle draws the whole bitmap, scaled into the bounds.
        canvas.drawBitmap(bitmap, null, getBounds(), null);
    }

    /**
     * A rectangle centred on the position: width 100, height 60 and centre (200,150) give left
     * 150, top 120, right 250, bottom 180.
     */
    private RectF getBounds() {
        return new RectF(position.x - width / 2, position.y - height / 2,
                position.x + width / 2, position.y + height / 2);
    }
}
