/*
 * Previews a picked video and writes a time-reversed copy with FFmpeg. onCreate reads the video
 * uri from the intent, sets up an ExoPlayer preview and the shared blurred background, and records
 * the input's duration, size and file path. showNameDialog asks for the output name. runReverse
 * builds the FFmpeg arguments from either the original path or the compressed temporary copy made
 * by compressTempVideo, then starts FfmpegTaskRunner.
 */
package lannerel.videoeditorcutter.Activities;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.InputType;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.google.android.exoplayer2.ui.PlayerView;

import java.io.File;

import helper.media.core.FfmpegTaskRunner;
import helper.media.util.BlurredBitmapHolder;
import helper.media.util.OutputPathBuilder;
import lannerel.videoeditorcutter.R;

public class ReverseActivity extends android.support.v7.app.AppCompatActivity {
    ImageView save;

    ImageView back;

    ImageView backgroundImgBlur;

    AppCompatCheckBox checkBoxAudio;

    com.google.android.exoplayer2.ui.PlayerView simpleExoPlayerView;


    com.google.android.exoplayer2.SimpleExoPlayer player;

    com.google.android.exoplayer2.extractor.ExtractorsFactory extractorsFactory;

    Uri uri;

    String uriString;

    /**
     * Full FFmpeg command, including the leading "ffmpeg", rebuilt on every runReverse call.
     */
    String[] ffmpegArgs;

    String inputPath;

    String outputPath, outputName;

    /**
     * Compressed copy set by compressTempVideo; runReverse reads it only when asked to reverse the
     * compressed input.
     */
    File tempFile;

    ProgressDialog progressDialog;

    String videoPath;
    String dimensions;

    /**
     * Width and height strings from dimensions, e.g. "1280x720" splits into {"1280", "720"}.
     */
    String[] sizeParts;

    long startTime;

    long endTime;

    int duration;

    Handler handler = new Handler();

    /**
     * Throws if the launching intent has no "uri" extra, because Uri.parse does not accept null.
     */
    private void readIntentUri() {
        uriString = getIntent().getStringExtra("uri");
        uri = Uri.parse(uriString);
    }

    private void initPlayer() {
        com.google.android.exoplayer2.upstream.DefaultBandwidthMeter bandwidthMeter = new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter();
        player = com.google.android.exoplayer2.ExoPlayerFactory.newSimpleInstance(this,
                new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(bandwidthMeter)));
        extractorsFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();
    }

    final void showNameDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        params.setMargins(50, 0, 50, 100);
// Set up the input
        EditText input = new EditText(this);

        input.setLayoutParams(params);
        input.setGravity(Gravity.START | Gravity.TOP);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        input.setLines(1);
        input.setMaxLines(1);
        // The default name is "reverse_" plus the clock in whole seconds, e.g. 1234567 ms gives
        // "reverse_1234".
        input.setText("reverse_" + Long.valueOf(System.currentTimeMillis() / 1000).toString());

        layout.addView(input, params);
        builder.setTitle("New Name");
        builder.setMessage("Set video name");
        builder.setView(layout);

// Set up the buttons
        builder.setNegativeButton("cancel", new ReverseDismissListener(this));

        // The EditText itself is passed, so the listener sees the field as it is when Submit is
        // pressed, not just the default name.
        builder.setPositiveButton("Submit", new ReverseRenameSubmitListener(this, input));

        builder.show();
    }

    private void preparePlayer() {
        // Any failure while building the source is only printed, which leaves the player
        // unprepared.
        try {
            String userAgent = com.google.android.exoplayer2.util.Util.getUserAgent(this, "VEditor");
            com.google.android.exoplayer2.upstream.DefaultDataSourceFactory dataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(this, userAgent);
            com.google.android.exoplayer2.source.ExtractorMediaSource videoSource = new com.google.android.exoplayer2.source.ExtractorMediaSource(uri, dataSourceFactory, extractorsFactory, null, null);
            simpleExoPlayerView.setPlayer(player);
            player.prepare(videoSource);
            player.setPlayWhenReady(false);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    private void loadBlurredBackground() {
        Bitmap b = BlurredBitmapHolder.getInstance().getBitmap();
        if (b != null) {
            backgroundImgBlur.setImageBitmap(b);
        }
    }

    private void setClickListeners() {
        save.setOnClickListener(new ReverseClickListener(this));
        back.setOnClickListener(new ReverseCancelClickListener(this));
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        player.release();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reverse);
        // Views must be bound before the helpers below touch save, back, the blur view or the
        // player view.
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        // uri is read first because the player source, duration, size and path all come from it.
        readIntentUri();
        initPlayer();
        loadBlurredBackground();
        preparePlayer();
        setClickListeners();
        this.duration = OutputPathBuilder.getDuration(this, uri);
        this.dimensions = getVideoDimensions(uri);
        this.inputPath = OutputPathBuilder.getPath(this, uri);
        // getVideoDimensions always returns "WxH", so sizeParts holds the width and then the
        // height.
        this.sizeParts = dimensions.split("x");
    }
    @Override
    protected void onPause() {
        super.onPause();
        player.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }

    public String getVideoDimensions(Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(this, uri);
        // Integer.valueOf throws if the source reports no width or height.
        Integer width = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        Integer height = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        // The retriever is released before returning, and the string is built from the ints
        // already read, e.g. 1920 and 1080 give "1920x1080".
        OutputPathBuilder.release(retriever);
        return width + "x" + height;
    }


    void runReverse(String videoName, boolean needCompressionReverse) {
        // mkdir creates only the VEditor folder itself, and its result is not checked.
        File folder = new File(Environment.getExternalStorageDirectory() + "/VEditor");

        if (!folder.exists()) {
            folder.mkdir();
        }

        this.outputName = videoName;

        // The chosen name becomes <name>.mp4 in VEditor, e.g. "reverse_1234" gives
        // VEditor/reverse_1234.mp4.
        File mediaFile = new File(folder, outputName + ".mp4");

        this.outputPath = mediaFile.getAbsolutePath();

        // This builds one of four commands. The audio checkbox adds "-af areverse" so the sound is
        // reversed along with the picture. needCompressionReverse picks the compressed temporary
        // file over the original path as input.
        if (checkBoxAudio.isChecked()) {
            if (needCompressionReverse) {
                // tempFile must already be set by compressTempVideo on this path, or
                // getAbsolutePath fails on null.
                ffmpegArgs = new String[]{"ffmpeg", "-i", tempFile.getAbsolutePath(), "-vf", "reverse", "-af",
                        "areverse", outputPath};
            } else {
                ffmpegArgs = new String[]{"ffmpeg", "-i", inputPath, "-vf", "reverse", "-af",
                        "areverse", outputPath};
            }
        } else {
            if (needCompressionReverse) {
                ffmpegArgs = new String[]{"ffmpeg", "-i", tempFile.getAbsolutePath(), "-vf", "reverse", outputPath};
            } else {
                ffmpegArgs = new String[]{"ffmpeg", "-i", inputPath, "-vf", "reverse", outputPath};
            }
        }

        //run ffmpeg

        FfmpegTaskRunner processor = new FfmpegTaskRunner();
        processor.start(getApplicationContext());
    }

    final void compressTempVideo() {
        File folder = new File(Environment.getExternalStorageDirectory() + "/TempVideos");
        // The temporary name is fixed, so every compression targets the same TempVideos/abc.mp4
        // path.
        this.tempFile = new File(folder, "abc.mp4");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // Its outcome goes to CompressorCallback, which is given this activity.
        lannerel.vincent.videocompressor.VideoCompress.compressVideo(inputPath, tempFile.getAbsolutePath(), new CompressorCallback(this));
    }

}
