package helper.media.util;

import android.graphics.Bitmap;

/**
 * The blurred background of the current video, made on the home screen and shown by every tool.
 */
public class BlurredBitmapHolder {
    private static final BlurredBitmapHolder instance = new BlurredBitmapHolder();
    /**
     * Null until the home screen sets it; readers must check, as CropActivityNew does.
     */
    private Bitmap bitmap;

    public static BlurredBitmapHolder getInstance() {
        return instance;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
