/*
 * Starts FfmpegService with the tool's extras and binds to it so the job's progress can be
 * followed through ProgressUpdateHandler. The output path comes from the "destination" extra, or
 * for a sticker job from the first clip of "allStickers". The service is both started and bound,
 * so the job does not depend on this screen's binding alone. showVideoInfo fills the done card,
 * and processFile shares the saved file.
 */
package lannerel.videoeditorcutter.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.google.android.gms.ads.AdView;
import java.io.File;
import java.util.ArrayList;
import helper.media.util.OutputPathBuilder;
import helpers.common.model.MediaClip;
import lannerel.videoeditorcutter.R;
import lannerel.videoeditorcutter.Services.FfmpegService;

/**
 * Runs a tool's job in FfmpegService with the extras the tool sent, shows its progress, then the
 * saved file (or the failure).
 */
public class ProgressBarActivity extends AppCompatActivity implements FfmpegService.ServiceCallback {
    TextView nameTxt;
    CircleProgressBar circularProgressBar;
    ImageView imageViewBack;
    ImageView thumbnaill;
    ImageView delete;
    ImageView share;
    CardView cardView;
    ImageView information;
    TextView detail;
    TextView cancel;
    AdView adView;
    Context context;
    Integer progress;
    /**
     * The file the job writes.
     */
    String outputPath;
    boolean isAudio;
    boolean isFailed;
    Uri uri;
    Uri savedUri;
    ProgressUpdateHandler connection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress_bar);
        // Fills the view fields used below, so it has to run before the click listeners are set.
        ButterKnife.bind(this);
        context = this;
        adView = findViewById(R.id.adViewProgress);
        outputPath = getIntent().getStringExtra("destination");
        if (outputPath == null) {
            // A sticker job names its output in its clips.
            ArrayList<MediaClip> clips = (ArrayList<MediaClip>) getIntent().getSerializableExtra("allStickers");
            // The first clip's output path serves as the job's output.
            outputPath = clips.get(0).getOutputPath();
        }
        Intent serviceIntent = new Intent(this, FfmpegService.class);
        // Copies every extra of the launching intent, so the service sees the same keys the tool
        // sent.
        serviceIntent.putExtras(getIntent());
        // FfmpegService reads the duration as a String; most tools put an int.
        serviceIntent.putExtra("duration", String.valueOf(getIntent().getExtras().get("duration")));
        // Starting the service before binding keeps it running after unbindService in onDestroy,
        // so unbinding alone does not stop it.
        startService(serviceIntent);
        connection = new ProgressUpdateHandler(this);
        // The binding delivers the service to ProgressUpdateHandler, which hooks up the progress
        // observer.
        bindService(serviceIntent, connection, BIND_AUTO_CREATE);
        cancel.setOnClickListener(new CancelProcessingClickListener(this));
        imageViewBack.setOnClickListener(new ContinueEditClickListener(this));
        delete.setOnClickListener(new DeleteClickListener(this));
        thumbnaill.setOnClickListener(new OpenVideoClickListener(this));
        share.setOnClickListener(new ProcessClickListener(this));
    }

    @Override
    protected void onDestroy() {
        unbindService(connection);
        super.onDestroy();
    }

    /**
     * Returns null when no frame can be read from the file.
     */
    static Bitmap createVideoThumbnail(String path) {
        return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
    }

    /**
     * Puts the file's name, length and size on the done card.
     */
    final void showVideoInfo(String path, String name) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        // Duration in milliseconds as a string; null when the file has no such metadata, which
        // shows as 00:00.
        String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        OutputPathBuilder.release(retriever);
        long seconds = millis == null ? 0 : Long.parseLong(millis) / 1000;
        nameTxt.setText(name);
        // Example: 125400 ms gives 125 s, shown as 02:05; a 3145728-byte file shows as 3.00 MB
        // (bytes over 1048576).
        detail.setText(String.format("Duration: %02d:%02d\nSize: %.2f MB", seconds / 60, seconds % 60, new File(path).length() / 1048576f));
    }

    final void showAudioInfo(String path, String name) {
        // Audio uses the same card; the retriever reads the duration of audio files too.
        showVideoInfo(path, name);
    }

    /**
     * Remembers the saved video as the recent one, which the home screen reopens.
     */
    final void onVideoSaved() {
        // Stored under "path" in the recent-video preferences; apply writes asynchronously.
        getSharedPreferences(VideoPickerActivity.RECENT_PREFS, MODE_PRIVATE).edit().putString("path", outputPath).apply();
    }

    /**
     * Shares the saved file.
     */
    final void processFile(String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(isAudio ? "audio/*" : "video/*");
        // The file is shared as a content uri through the app's FileProvider authority, and the
        // read grant lets the receiving app open it.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "lannerel.videoeditorcutter.provider", new File(path)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share"));
    }

    @Override
    public void onBackPressed() {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(this);
        dialog.title("VEditor");
        dialog.content("Do you want to continue editing this video?");
        // The Yes/No answer is handled by ProcessFinishListener.
        dialog.callback(new ProcessFinishListener(this));
        dialog.positiveText("Yes");
        dialog.negativeText("No");
        dialog.show();
    }
}
