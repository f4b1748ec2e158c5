/*
 * Shows, newest first, the media-store videos whose file path contains the VEditor folder under
 * external storage, in a two-column grid. onCreate inflates the layout, binds the views with
 * Butter Knife, requests a banner ad, sets up the grid and then calls loadVideos. loadVideos fills
 * the shared videos list and hands it to a new AdapterGridSingleLine. showPopupMenu opens the item
 * menu on a given view, and the menu's click handler receives the list and position it was called
 * with.
 */
package lannerel.videoeditorcutter.Activities;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.apache.commons.io.FilenameUtils;

import java.io.File;
import java.util.ArrayList;

import common.video.model.GalleryItem;
import helper.media.util.AdExtrasFactory;
import common.video.util.DisplayUtils;
import common.video.util.decoration.GridSpacingItemDecoration;
import lannerel.videoeditorcutter.Adapters.AdapterGridSingleLine;
import lannerel.videoeditorcutter.R;

public class GalleryActivity extends AppCompatActivity {

    AdView adView;
    RecyclerView recyclerView;
    AdapterGridSingleLine adapter;
    /**
     * Starts empty from the constructor; loadVideos adds to it without clearing it first.
     */
    ArrayList<GalleryItem> videos;
    ImageView imageViewBack;

    public GalleryActivity() {
        videos = new ArrayList<>();
    }

    public void loadVideos() {
        // The selection matches _data with LIKE against "%" + the VEditor folder's absolute path +
        // "%". Any file whose path contains that folder path matches, including files in its
        // subfolders. Rows are sorted by datetaken, latest first.
        Cursor query = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "bucket_display_name", "_id", "_data"}, "_data like?", new String[]{"%" + new File(Environment.getExternalStorageDirectory() + "/VEditor").getAbsolutePath() + "%"}, "datetaken DESC");
        int columnIndexOrThrow = query.getColumnIndexOrThrow("_data");
        int columnIndexOrThrow2 = query.getColumnIndexOrThrow("_data");
        // A null result throws, which onCreate catches.
        while (query.moveToNext()) {
            String string = query.getString(columnIndexOrThrow);
            // The uri is built from the file path, so it is a file: uri rather than a content uri.
            Uri fromFile = Uri.fromFile(new File(string));
            query.getString(columnIndexOrThrow2);
            // The base name drops the folder and the extension, e.g. /storage/VEditor/trim_1.mp4
            // gives trim_1.
            String name = FilenameUtils.getBaseName(string);
            GalleryItem galleryItem = new GalleryItem();
            galleryItem.setSelected(false);
            galleryItem.setUri(fromFile.toString());
            galleryItem.setData(query.getString(columnIndexOrThrow2));
            galleryItem.setPath(string);
            galleryItem.setName(name);
            videos.add(galleryItem);
        }
        query.close();
        // The adapter is created only after every row has been read, so the grid gets the whole
        // list at once.
        adapter = new AdapterGridSingleLine(this, videos);
        recyclerView.setAdapter(adapter);
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_gallery);
        // Binding must come before the lines below, because adView, recyclerView and imageViewBack
        // are set by GalleryActivity_ViewBinding.
        ButterKnife.bind(this);
        // The request carries the network extras built by AdExtrasFactory for the AdMob adapter.
        adView.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, AdExtrasFactory.getExtras(this)).build());
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The spacing uses the same two columns as the layout manager; 3 dp is converted to pixels
        // for the screen density.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, DisplayUtils.dpToPx(this, 3), true));
        recyclerView.setHasFixedSize(true);
        imageViewBack.setOnClickListener(new GalleryCloseListener(this));
        try {
            // A failure while reading the media store is only logged, and the grid is then left
            // without an adapter.
            loadVideos();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the item menu for the video at position in the given list.
     */
    public void showPopupMenu(int position, ArrayList<GalleryItem> videos, View view) {
        try {
            PopupMenu popupMenu = new PopupMenu(this, view);
            popupMenu.getMenuInflater().inflate(R.menu.menu, popupMenu.getMenu());
            // The listener gets the same list and position, so its action applies to the item the
            // menu was opened on.
            popupMenu.setOnMenuItemClickListener(new GalleryMenuItemListener(this, videos, position));
            popupMenu.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
