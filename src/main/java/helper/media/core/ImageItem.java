/*
 * Holds one grid video's Uri, its thumbnail bitmap and a volume float. Each field stays null or
 * zero until its setter runs, and nothing is copied or checked.
 */
package helper.media.core;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * One video of the side-by-side grid.
 */
public class ImageItem {
    private Uri uri;
    private Bitmap thumbnail;
    private float volume;

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }
}
