/*
 * Plays the video under a StickerView where the user adds stickers from tabbed sets or from a
 * picked image. On save, SaveStickersTask writes each sticker bitmap to a PNG off the main thread,
 * filling stickerPaths in the order of its sticker list, and then StickerDialogHolder asks for an
 * output name. The video's upright size, read once in onCreate, lets sticker positions on screen
 * be mapped to video pixels. The player starts at once and is released in onDestroy.
 */
package lannerel.videoeditorcutter.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import helper.media.util.AdExtrasFactory;
import helper.media.util.OutputPathBuilder;
import helpers.common.model.MediaClip;
import lannerel.videoeditorcutter.R;
import lannerel.xiaopo.flying.sticker.Sticker;
import lannerel.xiaopo.flying.sticker.StickerView;

/**
 * Places stickers over the video given in the "uri" extra: three sticker sets and an image of the
 * user's own, picked from four tabs. Saving writes each sticker as a PNG under Stickers on external
 * storage, asks for a name and hands the overlay job to the progress screen.
 */
public class StickersActivity extends AppCompatActivity {

    /**
     * Log tag for the image read and PNG write failures.
     */
    static final String TAG = "StickersActivity";

    // The request code StickersTabListener starts the image picker with.
    static final int PICK_IMAGE = 500;

    List<Sticker> stickers = new ArrayList<>();

    StickerView stickerView;

    SimpleExoPlayer videoPlayer;

    PlayerView simpleExoPlayerView;

    InterstitialAd adView;

    /**
     * Clip list cleared on each save; ProgressBarActivity reads an "allStickers" extra of this
     * type and takes its first clip's output path.
     */
    ArrayList<MediaClip> allStickers = new ArrayList<>();

    /**
     * Index i holds Stickers/i.png for the i-th sticker saved; refilled by each save.
     */
    ArrayList<String> stickerPaths = new ArrayList<>();

    // The video's own size, to turn sticker positions on the player view into video pixels.
    int previewWidth;

    /**
     * Height counterpart of previewWidth, swapped with it for rotated video.
     */
    int previewHeight;

    String videoPath;

    ProgressDialog loader;

    boolean firstTabOpen;

    boolean secondTabOpen;

    boolean thirdTabOpen;

    RecyclerView recyclerView;

    TabLayout tabLayout;

    /**
     * Drawable ids for the first tab; onStickerSelected decodes the id it is given into a new
     * sticker.
     */
    int[] firstTabStickers = {R.drawable.sticker_square_red, R.drawable.sticker_square_green,
            R.drawable.sticker_square_blue};

    int[] secondTabStickers = {R.drawable.sticker_circle_yellow, R.drawable.sticker_circle_magenta};

    int[] thirdTabStickers = {R.drawable.sticker_triangle_orange, R.drawable.sticker_triangle_cyan};

    Uri videoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stickers);

        videoUri = Uri.parse(getIntent().getStringExtra("uri"));
        // The path form of the same video, kept in videoPath for use outside the player.
        videoPath = OutputPathBuilder.getPath(this, videoUri);
        // Read before any view is set up; it needs only the uri.
        readVideoSize();

        simpleExoPlayerView = findViewById(R.id.stickersPlayerView);
        stickerView = findViewById(R.id.stickerView);
        recyclerView = findViewById(R.id.stickersRecyclerView);
        tabLayout = findViewById(R.id.stickersTabLayout);
        ImageView back = findViewById(R.id.stickersBack);
        ImageView save = findViewById(R.id.stickersSave);

        // Runs after the player view is found, since it attaches the player to it.
        preparePlayer();

        stickerView.setOnStickerOperationListener(new StickerEventListener(this));
        back.setOnClickListener(new StickersCloseListener(this));
        save.setOnClickListener(new StickersSaveClickListener(this));

        // Not cancellable, so the user cannot dismiss it while the PNGs are being written.
        loader = new ProgressDialog(this);
        loader.setMessage("Saving stickers...");
        loader.setCancelable(false);

        // Interstitial loaded now with the network extras from AdExtrasFactory.
        adView = new InterstitialAd(this);
        adView.setAdUnitId(getApplicationContext().getResources().getString(R.string.interstitial_id));
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, AdExtrasFactory.getExtras(this)).build();
        adView.loadAd(adRequest);

        // A single horizontal row of stickers for the selected tab.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The listener is added before the tabs: the first tab added is selected, which shows the
        // first sticker set.
        tabLayout.addOnTabSelectedListener(new StickersTabListener(this));
        tabLayout.addTab(tabLayout.newTab().setText("Squares"));
        tabLayout.addTab(tabLayout.newTab().setText("Circles"));
        tabLayout.addTab(tabLayout.newTab().setText("Triangles"));
        tabLayout.addTab(tabLayout.newTab().setText("Your image"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player that onCreate built.
        videoPlayer.release();
    }

    /**
     * Reads the video's width and height; a video recorded turned by 90 degrees is shown, and
     * overlaid by ffmpeg, with the two swapped.
     */
    private void readVideoSize() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(this, videoUri);
        previewWidth = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        previewHeight = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        // Rotation is 0, 90, 180 or 270, or 0 here when the key is missing.
        int rotation = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
        // Example: a 1920x1080 video with rotation 90 gives previewWidth 1080 and previewHeight
        // 1920; 180 keeps 1920x1080.
        if (rotation == 90 || rotation == 270) {
            int width = previewWidth;
            previewWidth = previewHeight;
            previewHeight = width;
        }
        OutputPathBuilder.release(retriever);
    }

    private static int parseInt(String value) {
        // Missing metadata counts as 0; a non-numeric string would throw NumberFormatException.
        return value == null ? 0 : Integer.parseInt(value);
    }

    private void preparePlayer() {
        videoPlayer = ExoPlayerFactory.newSimpleInstance(this,
                new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter())));
        try {
            ExtractorMediaSource videoSource = new ExtractorMediaSource(videoUri,
                    new DefaultDataSourceFactory(this, Util.getUserAgent(this, "VEditor")),
                    new DefaultExtractorsFactory(), null, null);
            simpleExoPlayerView.setPlayer(videoPlayer);
            videoPlayer.prepare(videoSource);
            // Playback starts at once, while stickers are placed.
            videoPlayer.setPlayWhenReady(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the sticker list with the drawable id of the sticker tapped.
     */
    public void onStickerSelected(int id) {
        // Each tap adds a fresh sticker decoded from the resource, so tapping the same one twice
        // gives two independent stickers.
        stickerView.addSticker(new Sticker(BitmapFactory.decodeResource(getResources(), id)));
    }

    /**
     * The image picked from the "your image" tab becomes a sticker.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick from the image request with a uri goes on; a cancelled pick
        // changes nothing.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap bitmap = null;
        // try-with-resources closes the stream; a missing file throws FileNotFoundException, an
        // IOException, and is logged.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.e(TAG, "Could not read the picked image", e);
        }
        // decodeStream returns null for data that is not an image, and then no sticker is added.
        if (bitmap != null) {
            stickerView.addSticker(new Sticker(bitmap));
        }
    }

    /**
     * Asks for the output name; the export runs from StickerSaveDialogListener.
     */
    class StickerDialogHolder {

        final StickersActivity activity;

        StickerDialogHolder(StickersActivity activity) {
            this.activity = activity;
        }

        void showNameDialog() {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            LinearLayout linearLayout = new LinearLayout(activity);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels: 50 left and right, 100 below.
            layoutParams.setMargins(50, 0, 50, 100);
            EditText editText = new EditText(activity);
            editText.setLayoutParams(layoutParams);
            editText.setGravity(Gravity.START | Gravity.TOP);
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            // Together with a plain text input type, this keeps the name to a single line.
            editText.setLines(1);
            editText.setMaxLines(1);
            // The default name holds the Unix time in seconds, e.g. sticker_1700000000.
            editText.setText("sticker_" + Long.valueOf(System.currentTimeMillis() / 1000).toString());
            linearLayout.addView(editText, layoutParams);
            builder.setTitle("Set video name");
            builder.setMessage("Enter Video name");
            builder.setView(linearLayout);
            // The holder itself is passed to both button listeners.
            builder.setNegativeButton("cancel", new CancelClickListener(this));
            // The listener reads the name from editText only when Submit is pressed, so edits up
            // to then count.
            builder.setPositiveButton("Submit", new StickerSaveDialogListener(this, editText, "001"));
            builder.show();
        }
    }

    /**
     * Writes each sticker's picture to Stickers/<n>.png on external storage, filling stickerPaths
     * in sticker order, then asks for the video name.
     */
    class SaveStickersTask extends AsyncTask<Void, Void, Void> {

        /**
         * The sticker list is used as given, so its order fixes the PNG numbering.
         */
        final List<Sticker> toSave;

        SaveStickersTask(List<Sticker> stickers) {
            this.toSave = stickers;
        }

        @Override
        protected void onPreExecute() {
            // A save starts from scratch, so an earlier save or cancelled dialog leaves nothing.
            stickerPaths.clear();
            allStickers.clear();
            // Shown on the main thread before doInBackground starts.
            loader.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            File dir = new File(Environment.getExternalStorageDirectory(), "Stickers");
            // mkdirs also returns false when the folder exists; the result is not needed.
            dir.mkdirs();
            // The listeners write the video into VEditor, which ffmpeg does not create.
            new File(Environment.getExternalStorageDirectory(), "VEditor").mkdirs();
            for (int i = 0; i < toSave.size(); i++) {
                // Example: three stickers write 0.png, 1.png and 2.png, replacing files of the
                // same names from an earlier save.
                File file = new File(dir, i + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // PNG is lossless, so the quality 100 has no effect; transparency is kept.
                    toSave.get(i).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    Log.e(TAG, "Could not write " + file, e);
                }
                // Added even when writing failed, so stickerPaths index i matches sticker i.
                stickerPaths.add(file.getPath());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            loader.dismiss();
            // onPostExecute runs on the main thread, so the dialog can be shown directly; the
            // export continues from its Submit button.
            new StickerDialogHolder(StickersActivity.this).showNameDialog();
        }
    }
}
