/*
 * Lets the user pick a start and end within a video and cuts that range out with ffmpeg. onCreate
 * binds views, builds the player and loads an interstitial ad, reads the video Uri from the "uri"
 * extra, prepares paused playback, wires the save and back listeners and sets the range seek bar
 * to span the whole duration. trimVideo stores an ffmpeg argument array and command line in fields
 * and then starts FfmpegTaskRunner with the application context. Playback is paused in onPause and
 * the player is released on back press and in onDestroy.
 */
package lannerel.videoeditorcutter.Activities;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

import helper.media.core.FfmpegTaskRunner;
import helper.media.util.AdExtrasFactory;
import helper.media.util.BlurredBitmapHolder;
import helper.media.util.OutputPathBuilder;
import lannerel.florescu.android.rangeseekbar.RangeSeekBar;
import lannerel.videoeditorcutter.R;

public class TrimActivity extends AppCompatActivity {

    RangeSeekBar rangeSeekBar;

    ImageView backgroundImgBlur;

    TextView tvright;

    TextView tvleft;

    ImageView back;

    ImageView save;

    PlayerView simpleExoPlayerView;


    InterstitialAd interstitialAd;
    com.google.android.exoplayer2.extractor.ExtractorsFactory extractorsFactory;
    com.google.android.exoplayer2.SimpleExoPlayer exoPlayer;
    Uri videoUri;

    int durationSeconds;

    File outputFile;
    String outputName;
    String sourcePath;

    /**
     * Splits a second count into hours, minutes and seconds, each padded to at least two digits.
     * For example, 3725 gives 1 hour and a remainder of 125, which is 2 minutes and 5 seconds, so
     * the result is 01:02:05.
     */
    final String formatTime(int intSeconds) {
        int hours = intSeconds / 3600;
        int seconds = intSeconds % 3600;
        int minutes = seconds / 60;
        seconds = seconds % 60;
        return String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds) ;
    }

    private void readVideoUri() {
        // The Uri comes from the "uri" string extra of the launching intent and is later used for
        // playback, duration and the source path.
        videoUri = Uri.parse(getIntent().getStringExtra("uri"));
    }

    /**
     * Creates the player with adaptive track selection and the extractor factory that
     * preparePlayer needs. It must run before preparePlayer, onPause and onDestroy, all of which
     * use exoPlayer. The ad is only loaded here, not shown.
     */
    private void initPlayerAndAd() {

        com.google.android.exoplayer2.upstream.DefaultBandwidthMeter bandwidthMeter = new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter();
        exoPlayer =
                com.google.android.exoplayer2.ExoPlayerFactory.newSimpleInstance(
                        this,
                        new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(bandwidthMeter)));
        extractorsFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getApplicationContext().getResources().getString(R.string.interstitial_id));
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, AdExtrasFactory.getExtras(this)).build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Attaches the player to the view and prepares an extractor-based source for videoUri without
     * starting playback. Any exception is only printed, which leaves the screen without playback.
     */
    private void preparePlayer() {
        try {
            String applicationName = com.google.android.exoplayer2.util.Util.getUserAgent(this, "VEditor");
            com.google.android.exoplayer2.upstream.DefaultDataSourceFactory videoDataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(this, applicationName);
            com.google.android.exoplayer2.source.ExtractorMediaSource videoSource = new com.google.android.exoplayer2.source.ExtractorMediaSource(videoUri, videoDataSourceFactory, extractorsFactory, null, null);
            simpleExoPlayerView.setPlayer(exoPlayer);

            exoPlayer.prepare(videoSource);
            exoPlayer.setPlayWhenReady(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadBlurredBackground() {
        Bitmap bitmapImage = BlurredBitmapHolder.getInstance().getBitmap();
        // When the shared holder has no bitmap, the background view is left as it is.
        if (bitmapImage != null)
            backgroundImgBlur.setImageBitmap(bitmapImage);
    }

    private void setClickListeners() {
        save.setOnClickListener(new TrimNameClickListener(this));
        back.setOnClickListener(new TrimCancelListener(this));
    }

    private void setupSeekBar() {
        // The duration is treated as whole seconds, like formatTime, so the bar spans 0 to
        // durationSeconds with both thumbs at the ends.
        durationSeconds = OutputPathBuilder.getDuration(this, videoUri);
        Integer minValue = 0, maxValue = durationSeconds ;

        tvleft.setText("00:00:00");
        tvright.setText(formatTime(durationSeconds));

        rangeSeekBar.setRangeValues(minValue, maxValue);
        rangeSeekBar.setSelectedMinValue(minValue);
        rangeSeekBar.setSelectedMaxValue(maxValue);
        rangeSeekBar.setEnabled(true);
        rangeSeekBar.setOnRangeSeekBarChangeListener(new TrimRangeSeekListener(this));
        progressUpdater = new TrimPlaybackLoop(this);
        // The playback loop first runs one second after setup, posted on a Handler created on the
        // thread that runs onCreate.
        new Handler().postDelayed(progressUpdater, 1000);
    }

    private Runnable progressUpdater;


    @Override
    public void onBackPressed() {

        // Calls release() on the player before leaving the screen.
        exoPlayer.release();
        super.onBackPressed();
        Log.d("backPressed","Trim back pressed called");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters. ButterKnife.bind must fill the view fields before any later step touches
        // them, initPlayerAndAd must create exoPlayer and extractorsFactory before preparePlayer,
        // and readVideoUri must precede preparePlayer and setupSeekBar.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trim);
        ButterKnife.bind(this);
        initPlayerAndAd();
        readVideoUri();
        loadBlurredBackground();
        preparePlayer();
        setClickListeners();
        setupSeekBar();
    }


    @Override
    protected void onPause() {
        super.onPause();
        exoPlayer.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        exoPlayer.release();
    }

    /**
     * These hold the most recent trim request built by trimVideo.
     */
    String[] ffmpegArgs;
    String commandLine;

    /**
     * startMs and endMs are in milliseconds and are truncated to whole seconds. For example, 1500
     * to 6700 gives -ss 1 and a length of (6700-1500)/1000 = 5. That length also overwrites
     * durationSeconds.
     */
    void trimVideo(int startMs, int endMs, String outputfileName) {

        // Output goes to a VEditor folder at the external storage root, created when absent.
        File f = new File(Environment.getExternalStorageDirectory() + "/VEditor");
        if (!f.exists()) {
            f.mkdir();
        }
        outputName = outputfileName;
        // The name gets a fixed suffix, so "clip" becomes clip001.mp4.
        outputFile = new File(f, outputName+"001.mp4");


        sourcePath = OutputPathBuilder.getPath(getApplicationContext(), videoUri);
        Log.d("original_path",outputFile.getAbsolutePath());
        durationSeconds = (endMs - startMs) /1000;
        // -c copy copies the streams without re-encoding. The array begins with the program name
        // ffmpeg.
        ffmpegArgs = new String[]{"ffmpeg", "-ss", "" + startMs / 1000, "-i", sourcePath, "-to",
                "" + durationSeconds, "-c", "copy", outputFile.getAbsolutePath()};
        commandLine = TextUtils.join(" ", ffmpegArgs);
        // This runs after the fields above are set; the runner is given only the application
        // context.
        new FfmpegTaskRunner().start(getApplicationContext());
    }
}
