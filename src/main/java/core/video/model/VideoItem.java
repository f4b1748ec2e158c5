/*
 * Pairs one clip's uri string with its thumbnail bitmap. Both are plain mutable fields that stay
 * null until they are set.
 */
package core.video.model;

import android.graphics.Bitmap;

/**
 * One clip of the merge list.
 */
public class VideoItem {
    private Bitmap thumbnail;
    private String uri;

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
