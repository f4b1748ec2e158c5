package editor.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;

import helper.media.util.OutputPathBuilder;

/**
 * A frame of a video, to blur into the background.
 */
public class VideoThumbnailHelper {

    public static Bitmap getThumbnail(Context context, Uri uri) {
        // Takes a file path, so a content uri goes through OutputPathBuilder first; the result can
        // be null.
        return ThumbnailUtils.createVideoThumbnail(OutputPathBuilder.getPath(context, uri), MediaStore.Video.Thumbnails.MINI_KIND);
    }
}
