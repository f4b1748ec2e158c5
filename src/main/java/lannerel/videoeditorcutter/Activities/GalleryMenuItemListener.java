/*
 * Handles the popup menu for one gallery entry, fixed at construction to an index into the list
 * shared with GalleryActivity's adapter. play opens VideoViewActivity with the entry's uri. delete
 * removes the matching MediaStore row and then the list entry. remove sends the file to a share
 * chooser. Every branch returns true, so the click counts as handled even for an unmatched item
 * id.
 */
package lannerel.videoeditorcutter.Activities;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.PopupMenu;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import common.video.model.GalleryItem;
import lannerel.videoeditorcutter.R;

class GalleryMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final GalleryActivity activity;
    final ArrayList<GalleryItem> videos;
    final int position;

    GalleryMenuItemListener(GalleryActivity activity, ArrayList<GalleryItem> videos, int position) {
        this.activity = activity;
        this.videos = videos;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.play) {
            Intent intent = new Intent(this.activity, VideoViewActivity.class);
            intent.putExtra("uri", this.videos.get(this.position).getUri());
            this.activity.startActivity(intent);
        } else if (menuItem.getItemId() == R.id.delete) {
            File file = new File(this.videos.get(this.position).getPath());
            try {
                // The row is matched by its _data column equal to the file's absolute path. An
                // exception here skips the list update below, so the entry stays shown.
                this.activity.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{new File(file.getAbsolutePath()).getPath()});
                Toast.makeText(this.activity, "Video deleted successfully", Toast.LENGTH_LONG).show();
                this.videos.remove(this.position);
                // The list entry is removed before the adapter is told, so the adapter sees the
                // new size.
                this.activity.adapter.notifyItemRemoved(this.position);
                this.activity.adapter.notifyDataSetChanged();
                // The rescan passes null MIME types and reports back through
                // ScanCompletedListener.
                MediaScannerConnection.scanFile(this.activity, new String[]{file.getAbsolutePath()}, null, new ScanCompletedListener(this));
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("TAG1", "Error:" + e.getMessage());
            }
        } else if (menuItem.getItemId() == R.id.remove) {
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setType("video/*");
            // FileProvider builds a content uri under this authority, which must match a provider
            // the app declares.
            shareIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this.activity, "lannerel.videoeditorcutter.provider", new File(this.videos.get(this.position).getPath())));
            this.activity.startActivity(Intent.createChooser(shareIntent, "Share Video!"));
        }
        return true;
    }
}
