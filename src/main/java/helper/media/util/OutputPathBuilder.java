package helper.media.util;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;

/**
 * Finds the file behind a video uri and the video's length.
 */
public class OutputPathBuilder {

    /**
     * The file path of a content or file uri; "" when the uri is null or names no file.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return "";
        }
        // A uri with no scheme is taken as a bare file path.
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Only content uris reach the query; "_data" is the MediaStore column that holds the file
        // path.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
        if (cursor == null) {
            return "";
        }
        try {
            String path = cursor.moveToFirst() ? cursor.getString(0) : null;
            return path == null ? "" : path;
        } finally {
            // Closed in finally, so the cursor is freed even when reading throws.
            cursor.close();
        }
    }

    /**
     * The video's length in whole seconds.
     */
    public static int getDuration(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(context, uri);
        String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        release(retriever);
        // Integer division drops the fraction, e.g. 59999 ms gives 59; no duration tag gives 0.
        return millis == null ? 0 : (int) (Long.parseLong(millis) / 1000);
    }

    /**
     * Frees the retriever's native resources once its metadata has been read.
     */
    public static void release(MediaMetadataRetriever retriever) {
        // release is declared to throw IOException here; it is only logged, so the caller goes on.
        try {
            retriever.release();
        } catch (IOException e) {
            Log.e("OutputPathBuilder", "Could not release the retriever", e);
        }
    }
}
