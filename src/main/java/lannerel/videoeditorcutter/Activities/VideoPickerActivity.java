/*
 * Home screen activity: it lets the user pick a video from the media store, open a gallery screen,
 * or reopen the last saved video, then plays it over a blurred frame and starts an editing tool on
 * it. A picked or restored video lands in videoUri, goes through blurVideoFrame, and reaches
 * onBlurLoaded, which builds a fresh paused player. Tool buttons go to launchOption, which reads
 * videoUri and pauses the player, so it needs a video shown first. showHome undoes this by
 * releasing the player and clearing videoUri. Click listeners and dialog listeners are each given
 * this activity to call back into.
 */
package lannerel.videoeditorcutter.Activities;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import com.afollestad.materialdialogs.MaterialDialog;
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
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import editor.core.util.PickerOptions;
import editor.core.util.VideoThumbnailHelper;
import helper.media.util.AdExtrasFactory;
import helper.media.util.BlurredBitmapHolder;
import jp.wasabeef.blurry.Blurry;
import lannerel.videoeditorcutter.R;

/**
 * Home screen: picks a video (or reopens the recent one), shows it over its blurred frame and
 * opens a tool on it.
 */
public class VideoPickerActivity extends AppCompatActivity {
    /**
     * Name of the preferences file whose "path" key getRecentVideoUri reads.
     */
    static final String RECENT_PREFS = "recent";
    /**
     * Request code that onActivityResult checks to recognise the media-store pick.
     */
    static final int PICK_VIDEO = 1;
    ImageView imageViewBlurredImg;
    ImageView imageViewLogo;
    View blurView;
    View coordinatorLayout;
    View toolBar;
    ProgressBar progressBar;
    PlayerView simpleExoPlayerView;
    /**
     * Null until a video is first shown; onBlurLoaded replaces it on each show, and showHome and
     * onDestroy release it.
     */
    SimpleExoPlayer player;
    /**
     * Only used by launchOption for the SEVENTH (stickers) tool.
     */
    InterstitialAd interstitialAd;
    AdView adHelper;
    /**
     * The video being shown and handed to tools; showHome sets it to null.
     */
    Uri videoUri;
    /**
     * showPlayerView copies it into videoUri.
     */
    Uri recentUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_picker);
        imageViewBlurredImg = findViewById(R.id.imageViewBlurredImg);
        imageViewLogo = findViewById(R.id.imageViewLogo);
        blurView = findViewById(R.id.blurView);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        toolBar = findViewById(R.id.toolBar);
        progressBar = findViewById(R.id.progressBar);
        simpleExoPlayerView = findViewById(R.id.simpleExoPlayerView);
        adHelper = findViewById(R.id.adViewHome);
        findViewById(R.id.buttonPickVideo).setOnClickListener(new PickerOptionOneClickListener(this));
        findViewById(R.id.buttonMyVideos).setOnClickListener(new PickerOptionTwoClickListener(this));
        findViewById(R.id.buttonRecent).setOnClickListener(new RecentVideoClickListener(this));
        findViewById(R.id.toolTrim).setOnClickListener(new FirstPickerOptionClickListener(this));
        findViewById(R.id.toolCrop).setOnClickListener(new SecondPickerOptionClickListener(this));
        findViewById(R.id.toolSpeed).setOnClickListener(new ThirdPickerOptionClickListener(this));
        findViewById(R.id.toolReverse).setOnClickListener(new FourthPickerOptionClickListener(this));
        findViewById(R.id.toolMusic).setOnClickListener(new FifthPickerOptionClickListener(this));
        findViewById(R.id.toolConvert).setOnClickListener(new SixthPickerOptionClickListener(this));
        findViewById(R.id.toolStickers).setOnClickListener(new SeventhPickerOptionClickListener(this));
        findViewById(R.id.toolMore).setOnClickListener(new EighthPickerOptionClickListener(this));
        // A single ad request serves both the banner and the interstitial, with AdMob extras from
        // AdExtrasFactory.
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, AdExtrasFactory.getExtras(this)).build();
        adHelper.loadAd(adRequest);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        interstitialAd.loadAd(adRequest);
        // Reads the launching intent's "status" extra so "clear" and "savedraft" also apply on a
        // fresh start; onNewIntent covers intents sent to an existing instance.
        readStatus(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls return it, not the launching one.
        setIntent(intent);
        readStatus(intent);
    }

    /**
     * "clear" shows the home buttons again; "savedraft" makes the saved "uri" the current video.
     */
    private void readStatus(Intent intent) {
        String status = intent.getStringExtra("status");
        if ("clear".equals(status)) {
            showHome();
        } else if ("savedraft".equals(status)) {
            // A "savedraft" intent must carry a "uri" string extra; it becomes the current video
            // without a pick.
            videoUri = Uri.parse(intent.getStringExtra("uri"));
            blurVideoFrame();
        }
    }

    final void selectPickerOption(PickerOptions option) {
        if (option == PickerOptions.FIRST_OPTION) {
            // The chosen video's content uri comes back through onActivityResult under PICK_VIDEO.
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), PICK_VIDEO);
        } else {
            startActivity(new Intent(this, GalleryActivity.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request leaves the current video as it was.
        if (resultCode == RESULT_OK && requestCode == PICK_VIDEO) {
            videoUri = data.getData();
            blurVideoFrame();
        }
    }

    /**
     * Blurs a frame of the current video into the background; BlurredImageCallback then shows the
     * video. A video with no frame to blur is shown at once.
     */
    private void blurVideoFrame() {
        // A null thumbnail skips the blur and the progress bar and shows the player straight away.
        Bitmap frame = VideoThumbnailHelper.getThumbnail(this, videoUri);
        if (frame == null) {
            onBlurLoaded();
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // Blurs the frame with radius 90 into the background image view.
        Blurry.with(this).radius(90).from(frame).into(imageViewBlurredImg);
        // The callback receives whatever drawable the image view holds after the blur, cast to
        // BitmapDrawable.
        new BlurredImageCallback(this, BlurredBitmapHolder.getInstance()).onImageReady((BitmapDrawable) imageViewBlurredImg.getDrawable());
    }

    /**
     * Shows the current video in the player, with the tool bar in place of the home buttons.
     */
    final void onBlurLoaded() {
        coordinatorLayout.setVisibility(View.GONE);
        blurView.setVisibility(View.GONE);
        imageViewLogo.setVisibility(View.GONE);
        simpleExoPlayerView.setVisibility(View.VISIBLE);
        toolBar.setVisibility(View.VISIBLE);
        // Releases the earlier player so a second pick does not leave it holding the previous
        // video.
        if (player != null) {
            player.release();
        }
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter())));
        simpleExoPlayerView.setPlayer(player);
        // The user agent uses the app label "VEditor"; the two null arguments register no event
        // handler or listener.
        player.prepare(new ExtractorMediaSource(videoUri, new DefaultDataSourceFactory(this, Util.getUserAgent(this, "VEditor")), new DefaultExtractorsFactory(), null, null));
        // Prepared paused; playback waits for the user.
        player.setPlayWhenReady(false);
    }

    /**
     * The recent video, once its frame is blurred, becomes the current video.
     */
    final void showPlayerView() {
        videoUri = recentUri;
        onBlurLoaded();
    }

    private void showHome() {
        if (player != null) {
            player.release();
            player = null;
        }
        videoUri = null;
        coordinatorLayout.setVisibility(View.VISIBLE);
        blurView.setVisibility(View.VISIBLE);
        imageViewLogo.setVisibility(View.VISIBLE);
        simpleExoPlayerView.setVisibility(View.GONE);
        toolBar.setVisibility(View.GONE);
    }

    /**
     * The media-store uri of the last video a tool saved (ProgressBarActivity.onVideoSaved), or
     * null.
     */
    final Uri getRecentVideoUri() {
        // A missing "path" key means no video has been saved yet.
        String path = getSharedPreferences(RECENT_PREFS, MODE_PRIVATE).getString("path", null);
        if (path == null) {
            return null;
        }
        // Finds the media-store row whose _data column equals the saved file path and reads only
        // its _id.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id"}, "_data = ?", new String[]{path}, null);
        try {
            return cursor.moveToFirst() ? ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)) : null;
        } finally {
            // Closes the cursor on both the found and the not-found result.
            cursor.close();
        }
    }

    /**
     * FIRST..SEVENTH open trim, crop, speed, reverse, music, convert and stickers on the current
     * video; EIGHTH asks for side by side or merge.
     */
    final void launchOption(PickerOptions option) {
        // The dialog returns before the player is touched, so this option works with no video
        // shown.
        if (option == PickerOptions.EIGHTH) {
            new MaterialDialog.Builder(this).title("More").items("Side by side", "Merge")
                    .itemsCallbackSingleChoice(-1, new EditOptionClickListener(this)).show();
            return;
        }
        // Every other option calls the player without a null check, so a video must already be
        // shown.
        player.setPlayWhenReady(false);
        // Stickers with a loaded interstitial show the ad first, and StickersAdCloseListener takes
        // over from there; when no ad is loaded, the stickers tool opens directly.
        if (option == PickerOptions.SEVENTH && interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new StickersAdCloseListener(this));
            return;
        }
        // Indexed by ordinal, so it assumes the enum declares FIRST to SEVENTH first and in this
        // order, e.g. an ordinal of 2 opens SpeedActivity.
        Class<?>[] tools = {TrimActivity.class, CropActivityNew.class, SpeedActivity.class, ReverseActivity.class,
                BgMusicActivity.class, ConversionActivity.class, StickersActivity.class};
        Intent intent = new Intent(this, tools[option.ordinal()]);
        intent.putExtra("uri", videoUri.toString());
        if (option == PickerOptions.FIFTH) {
            // Only the music tool is told that it was opened from the home screen.
            intent.putExtra("fromHomeScreen", true);
        }
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null check is needed because no player exists until a video is shown.
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
    }

    /**
     * Asks before leaving; ExitDialogListener finishes and calls back here to leave.
     */
    @Override
    public void onBackPressed() {
        // Once the activity is finishing, back falls through to the default behaviour instead of
        // asking again.
        if (isFinishing()) {
            super.onBackPressed();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Exit");
        builder.setMessage("Do you want to exit?");
        builder.setPositiveButton("Yes", new ExitDialogListener(this));
        builder.setNegativeButton("No", new ExitCancelListener(this));
        builder.show();
    }
}
