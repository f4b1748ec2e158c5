/*
 * Sets up the player, an interstitial and the speed seek bar in onCreate, with findViews first
 * because every later step uses its views. The "uri" extra gives both the played source and the
 * duration in whole seconds. SpeedSeekListener writes the chosen speed into speed, and
 * createOutputFile names the output file. The player is paused in onPause and released in
 * onDestroy and on back.
 */
package lannerel.videoeditorcutter.Activities;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.xw.repo.BubbleSeekBar;

import java.io.File;

import helper.media.util.AdExtrasFactory;
import helper.media.util.BlurredBitmapHolder;
import helper.media.util.OutputPathBuilder;
import lannerel.videoeditorcutter.R;

/**
 * Plays the video at the speed chosen on an eight-section seek bar (0.25x..2x) and exports it at
 * that speed through the progress screen.
 */
public class SpeedActivity extends AppCompatActivity {

    ImageView back;

    ImageView save;

    ImageView backgroundImgBlur;

    PlayerView simpleExoPlayerView;

    BubbleSeekBar seekBar;

    InterstitialAd interstitialAd;
    /**
     * Used by the media source built in preparePlayer; set in initPlayerAndAd, which must run
     * first.
     */
    com.google.android.exoplayer2.extractor.ExtractorsFactory extractorsFactory;
    com.google.android.exoplayer2.SimpleExoPlayer player;

    Uri videoUri;
    String videoPath;
    String videoName;
    // Set by SpeedSeekListener; 1.00 is section 3, where the bar starts.
    float speed = 1f;
    // The video's length in whole seconds.
    int duration;
    File destinationFile;

    private void findViews() {
        back = findViewById(R.id.backSpeed);
        save = findViewById(R.id.saveSpeed);
        backgroundImgBlur = findViewById(R.id.imageViewBackgroundBlurSpeed);
        simpleExoPlayerView = findViewById(R.id.simpleExoPlayerSpeed);
        seekBar = findViewById(R.id.seekbarSpeed);
    }

    private void initPlayerAndAd() {
        // Built here, before preparePlayer hands it to the view and prepares it.
        player = com.google.android.exoplayer2.ExoPlayerFactory.newSimpleInstance(this,
                new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(
                        new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(
                                new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter())));
        extractorsFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();

        interstitialAd = new InterstitialAd(this);
        // The unit id comes from resources and the network extras from AdExtrasFactory.
        interstitialAd.setAdUnitId(getApplicationContext().getResources().getString(R.string.interstitial_id));
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, AdExtrasFactory.getExtras(this)).build();
        interstitialAd.loadAd(adRequest);
    }

    private void preparePlayer() {
        try {
            // No event handler or listener is passed, so load errors are not reported back here.
            com.google.android.exoplayer2.source.ExtractorMediaSource videoSource = new com.google.android.exoplayer2.source.ExtractorMediaSource(videoUri,
                    new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(this, com.google.android.exoplayer2.util.Util.getUserAgent(this, "VEditor")),
                    extractorsFactory, null, null);
            simpleExoPlayerView.setPlayer(player);
            player.prepare(videoSource);
            // Stays paused until the user presses play.
            player.setPlayWhenReady(false);
        } catch (Exception e) {
            // A failure only prints its trace; the screen stays up without a prepared source.
            e.printStackTrace();
        }
    }

    private void loadBlurredBackground() {
        // The blurred frame comes from a shared singleton filled elsewhere; when it holds none,
        // the layout's own background stays.
        Bitmap bitmap = BlurredBitmapHolder.getInstance().getBitmap();
        if (bitmap != null)
            backgroundImgBlur.setImageBitmap(bitmap);
    }

    /**
     * Sections 0..7 stand for 0.25x..2x; section 3 is 1.00x.
     */
    private void setupSeekBar() {
        // Seven sections over 0..7 give eight stops, and progress 3 starts the bar at 1.00x,
        // matching the initial speed.
        seekBar.getConfigBuilder().min(0).max(7).sectionCount(7).progress(3).showSectionText().build();
        // SpeedLabelFormatter supplies the text under each stop.
        seekBar.setCustomSectionTextArray(new SpeedLabelFormatter(this));
        seekBar.setOnProgressChangedListener(new SpeedSeekListener(this));
    }

    /**
     * Sets destinationFile to VEditor/<name>.mp4 on external storage, making the folder if needed.
     */
    void createOutputFile(String name) {
        File folder = new File(Environment.getExternalStorageDirectory() + "/VEditor");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // Example: name "clip" gives <external storage>/VEditor/clip.mp4; an existing file of that
        // name is not checked for here.
        destinationFile = new File(folder, name + ".mp4");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed);
        findViews();
        videoUri = Uri.parse(getIntent().getStringExtra("uri"));
        duration = OutputPathBuilder.getDuration(this, videoUri);
        // Order matters: initPlayerAndAd creates the player and extractorsFactory that
        // preparePlayer uses.
        initPlayerAndAd();
        loadBlurredBackground();
        preparePlayer();
        setupSeekBar();
        back.setOnClickListener(new SpeedCancelClickListener(this));
        save.setOnClickListener(new SpeedNameDialogClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Released before finishing so playback stops as the screen leaves.
        player.release();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses without releasing, so the player keeps its position when the screen returns.
        player.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's decoders when the screen goes away.
        player.release();
    }
}
