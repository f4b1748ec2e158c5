/*
 * Opens the video from the intent's "uri" extra in an ExoPlayer inside a crop view. The user can
 * play it, seek it by whole seconds, and shape the crop frame with the aspect, reset and rotate
 * controls. While playing, CropProgressUpdater is posted on the shared handler once a second to
 * move the seek bar, and dragging the bar seeks through CropSeekBarListener. Applying builds an
 * ffmpeg crop command, releases the player and passes the command, duration and destination to
 * ProgressBarActivity.
 */
package lannerel.videoeditorcutter.Activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.io.File;

import helper.media.util.BlurredBitmapHolder;
import helper.media.util.OutputPathBuilder;
import lannerel.videoeditorcutter.R;
import lannerel.videoeditorcutter.Utils.CropUtils.CropVideoView;
import lannerel.videoeditorcutter.Utils.CropUtils.VideoSliceSeekBarH;

/**
 * Crops a video to a frame chosen over the picture (free or of a fixed aspect) and writes
 * crop_<epoch seconds>.mp4 under VEditor on external storage.
 */
public class CropActivityNew extends AppCompatActivity {

    CropVideoView mCropVideoView;

    ImageView mIvPlay;

    ImageView backTrim;

    ImageView imgCropBlur;

    AppCompatImageView mIvAspectRatio;

    ImageView mIvDone;

    TextView mTvProgress;

    TextView mTvDuration;

    VideoSliceSeekBarH mTmbProgress;

    View mAspectMenu;

    TextView mTvAspectCustom;

    TextView mTvAspectSquare;

    TextView mTvAspectPortrait;

    TextView mTvAspectLandscape;

    TextView mTvAspect4by3;

    TextView mTvAspect16by9;

    /**
     * The listener classes read this player's play state and position directly; it is released on
     * apply, on back and on destroy.
     */
    com.google.android.exoplayer2.SimpleExoPlayer cropper;

    Uri videoUri;

    /**
     * The whole-second length from OutputPathBuilder.getDuration; it is the seek bar's max and the
     * "duration" extra, and 0 when no length is found.
     */
    int durationSeconds;

    String inputPath;

    File outputFile;

    String[] ffmpegArgs;

    /**
     * Created with the constructing thread's looper, so the posted updater runs on the UI thread
     * and may touch views.
     */
    final Handler handler = new Handler();

    /**
     * The same instance is both posted and removed, so removeCallbacks in setPlaying finds it.
     */
    Runnable progressUpdater = new CropProgressUpdater(this);

    /**
     * Whole seconds as "HH:MM:SS", e.g. 3725 gives "01:02:05".
     */
    final String formatTime(int seconds) {
        // Hours are not capped, so 360000 seconds gives "100:00:00".
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    private void readVideoUri() {
        // Uri.parse throws on a null string, so this screen needs a "uri" extra to open.
        videoUri = Uri.parse(getIntent().getStringExtra("uri"));
    }

    private void initPlayer() {
        com.google.android.exoplayer2.upstream.DefaultBandwidthMeter bandwidthMeter = new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter();
        cropper = com.google.android.exoplayer2.ExoPlayerFactory.newSimpleInstance(this,
                new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(bandwidthMeter)));
    }

    /**
     * Playback is prepared paused; a failure is only logged, so the screen still opens.
     */
    private void preparePlayer() {
        try {
            String userAgent = com.google.android.exoplayer2.util.Util.getUserAgent(this, "VEditor");
            com.google.android.exoplayer2.upstream.DefaultDataSourceFactory dataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(this, userAgent);
            // Passing null for the event handler and listener means load errors are not reported
            // through them.
            com.google.android.exoplayer2.source.ExtractorMediaSource videoSource = new com.google.android.exoplayer2.source.ExtractorMediaSource(videoUri, dataSourceFactory, new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory(), null, null);
            mCropVideoView.setPlayer(cropper);
            cropper.prepare(videoSource);
            cropper.setPlayWhenReady(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadBlurredBackground() {
        // When no blurred bitmap has been stored, the background view keeps whatever the layout
        // gave it.
        Bitmap bitmap = BlurredBitmapHolder.getInstance().getBitmap();
        if (bitmap != null) {
            imgCropBlur.setImageBitmap(bitmap);
        }
    }

    private void setClickListeners() {
        mIvDone.setOnClickListener(new CropApplyClickListener(this));
        backTrim.setOnClickListener(new CropDoneClickListener(this));
        mIvPlay.setOnClickListener(new CropPlayPauseClickListener(this));
        mIvAspectRatio.setOnClickListener(new CropAspectMenuClickListener(this));
        mTvAspectCustom.setOnClickListener(new CropFreeAspectClickListener(this));
        mTvAspectSquare.setOnClickListener(new CropSquareAspectClickListener(this));
        mTvAspectPortrait.setOnClickListener(new CropAspect8x16ClickListener(this));
        mTvAspectLandscape.setOnClickListener(new CropAspect16x8ClickListener(this));
        mTvAspect4by3.setOnClickListener(new CropAspect4x3ClickListener(this));
        mTvAspect16by9.setOnClickListener(new CropAspect16x9ClickListener(this));
        // Reset and rotate are looked up by id here instead of being held in fields.
        findViewById(R.id.tvCropReset).setOnClickListener(new CropResetClickListener(this));
        findViewById(R.id.tvCropRotate).setOnClickListener(new CropRotateClickListener(this));
    }

    /**
     * Gives the crop view the video's size in pixels. A video recorded turned (rotation 90 or
     * 270) is shown, and cropped by ffmpeg, with its sides swapped.
     */
    private void readVideoSize() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(this, videoUri);
        String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        OutputPathBuilder.release(retriever);
        // When the size metadata is missing, the crop view is given no size.
        if (width == null || height == null) {
            return;
        }
        // A 1920x1080 video with rotation 90 is passed as 1080x1920.
        if ("90".equals(rotation) || "270".equals(rotation)) {
            mCropVideoView.setVideoSize(Integer.parseInt(height), Integer.parseInt(width));
        } else {
            mCropVideoView.setVideoSize(Integer.parseInt(width), Integer.parseInt(height));
        }
    }

    /**
     * The seek bar runs over the video in whole seconds.
     */
    private void setupSeekBar() {
        durationSeconds = OutputPathBuilder.getDuration(this, videoUri);
        // getDuration truncates, so a 75.9 s video gives a max of 75 and the label 00:01:15.
        mTmbProgress.setMax(durationSeconds);
        mTmbProgress.setProgress(0);
        mTmbProgress.setOnSeekBarChangeListener(new CropSeekBarListener(this));
        mTvProgress.setText(formatTime(0));
        mTvDuration.setText(formatTime(durationSeconds));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        ButterKnife.bind(this);
        // This must run first, because preparing the player, reading the size and reading the
        // duration all use videoUri.
        readVideoUri();
        initPlayer();
        loadBlurredBackground();
        preparePlayer();
        setClickListeners();
        readVideoSize();
        setupSeekBar();
    }

    /**
     * Plays or pauses; while playing, the seek bar and position label follow the player.
     */
    void setPlaying(boolean playing) {
        cropper.setPlayWhenReady(playing);
        mIvPlay.setImageResource(playing ? R.drawable.ic_pause : R.drawable.ic_play);
        // Removing first means repeated play presses never start a second update chain.
        handler.removeCallbacks(progressUpdater);
        if (playing) {
            // The first update comes one second after play; the updater then reposts itself while
            // play-when-ready stays true.
            handler.postDelayed(progressUpdater, 1000);
        }
    }

    void resetCrop() {
        mCropVideoView.resetFrame();
    }

    void rotateCrop() {
        mCropVideoView.rotateFrame();
    }

    /**
     * Crops the video to the frame now shown and hands the command to the progress screen.
     */
    void applyCrop() {
        File folder = new File(Environment.getExternalStorageDirectory() + "/VEditor");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // The name uses the epoch time in whole seconds.
        outputFile = new File(folder, "crop_" + System.currentTimeMillis() / 1000 + ".mp4");
        // This is "" when the uri resolves to no file.
        inputPath = OutputPathBuilder.getPath(this, videoUri);
        Rect crop = mCropVideoView.getCropRect();
        // The crop filter takes width:height:left:top from the frame's rectangle, so a 720x720
        // frame at (180, 0) gives crop=720:720:180:0. Audio is copied as it is, while the video is
        // re-encoded because a filter is applied.
        ffmpegArgs = new String[]{"ffmpeg", "-i", inputPath, "-vf",
                "crop=" + crop.width() + ":" + crop.height() + ":" + crop.left + ":" + crop.top,
                "-c:a", "copy", outputFile.getAbsolutePath()};

        // Pausing first cancels the pending updater, which would otherwise read the player after
        // it is released.
        setPlaying(false);
        cropper.release();

        Intent intent = new Intent(this, ProgressBarActivity.class);
        intent.putExtra("duration", durationSeconds);
        // If ProgressBarActivity is already in the task, the activities above it are cleared and
        // it is brought to the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("type", "nonsticker");
        intent.putExtra("command", ffmpegArgs);
        intent.putExtra("destination", outputFile.getAbsolutePath());
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing also removes the pending updater, so it does not keep running while the screen
        // is hidden.
        setPlaying(false);
    }

    @Override
    public void onBackPressed() {
        // The player is freed before super finishes the activity.
        cropper.release();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cropper.release();
    }
}
