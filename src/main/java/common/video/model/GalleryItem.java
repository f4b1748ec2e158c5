/*
 * A plain mutable record of one saved video: its uri, file path, display name, a raw data string
 * and a selection flag. Each is set through its own setter, and nothing is checked or copied on
 * the way in.
 */
package common.video.model;

/**
 * One saved video of the gallery grid.
 */
public class GalleryItem {
    private boolean selected;
    private String uri;
    private String data;
    private String path;
    private String name;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The grid shows a frame of the video itself.
     */
    public String getImagePath() {
        // This reads the same field as getPath, so a new path also changes the image that gets
        // loaded.
        return path;
    }
}
