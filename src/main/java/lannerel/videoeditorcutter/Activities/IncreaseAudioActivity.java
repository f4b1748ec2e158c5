package lannerel.videoeditorcutter.Activities;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.xw.repo.BubbleSeekBar;

import java.io.File;
import java.io.IOException;

import helper.media.util.OutputPathBuilder;
import lannerel.videoeditorcutter.R;

/**
 * Plays the video together with the picked song, sets the volume of each, and saves the video
 * with both sounds mixed.
 */
public class IncreaseAudioActivity extends AppCompatActivity {

    PlayerView simpleExoPlayerView;

    ImageView musicPlayPause;

    ImageView done;

    ImageView discard;

    ImageView save;

    BubbleSeekBar videoVolumeSeekBar;

    BubbleSeekBar musicVolumeSeekBar;

    com.google.android.exoplayer2.SimpleExoPlayer videoPlayer;
    com.google.android.exoplayer2.extractor.ExtractorsFactory extractorsFactory;
    MediaPlayer mediaPlayer;

    Uri videoUri;
    Uri musicUri;

    boolean isMusicPlaying;
    /**
     * Gains read by createOutputFile when it builds the filter; 1 keeps a track at its own level,
     * 0 silences it.
     */
    float videoVolume = 1f;
    float musicVolume = 1f;
    String outputName;
    // The video's length in whole seconds.
    int duration;
    String[] command;
    File destinationFile;

    private void findViews() {
        simpleExoPlayerView = findViewById(R.id.simpleExoPlayerIncreaseAudio);
        musicPlayPause = findViewById(R.id.musicPlayPause);
        done = findViewById(R.id.doneIncreaseAudio);
        discard = findViewById(R.id.discardIncreaseAudio);
        save = findViewById(R.id.saveIncreaseAudio);
        videoVolumeSeekBar = findViewById(R.id.videoVolumeSeekBar);
        musicVolumeSeekBar = findViewById(R.id.musicVolumeSeekBar);
    }

    private void prepareVideoPlayer() {
        videoPlayer = com.google.android.exoplayer2.ExoPlayerFactory.newSimpleInstance(this,
                new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(
                        new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(
                                new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter())));
        extractorsFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();
        // Any failure here is only printed, and the player is left without a source.
        try {
            com.google.android.exoplayer2.source.ExtractorMediaSource videoSource = new com.google.android.exoplayer2.source.ExtractorMediaSource(videoUri,
                    new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(this, com.google.android.exoplayer2.util.Util.getUserAgent(this, "VEditor")),
                    extractorsFactory, null, null);
            simpleExoPlayerView.setPlayer(videoPlayer);
            videoPlayer.prepare(videoSource);
            // The video plays along with the song, so both sounds are heard together.
            videoPlayer.setPlayWhenReady(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The song starts in IncreaseAudioPreparedListener once it is prepared.
     */
    private void prepareMusicPlayer() {
        mediaPlayer = new MediaPlayer();
        try {
            // An IOException skips prepareAsync, so the song is then never prepared.
            mediaPlayer.setDataSource(this, musicUri);
            mediaPlayer.setOnPreparedListener(new IncreaseAudioPreparedListener(this));
            // prepareAsync returns at once, so the prepared listener has to be set before this
            // call.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both bars run from 0 (silent) to 1 (the track's own level) and start at 1.
     */
    private void setupSeekBars() {
        // floatType lets the bars report fractions such as 0.5 between the 0 and 1 ends.
        videoVolumeSeekBar.getConfigBuilder().min(0).max(1).progress(1).floatType().build();
        videoVolumeSeekBar.setOnProgressChangedListener(new AudioVolumeSeekListener(this));
        musicVolumeSeekBar.getConfigBuilder().min(0).max(1).progress(1).floatType().build();
        musicVolumeSeekBar.setOnProgressChangedListener(new MusicVolumeSeekListener(this));
    }

    /**
     * Sets destinationFile to VEditor/<name>.mp4 (making the folder) and builds the command that
     * copies the picture and mixes the video's sound at videoVolume with the song at musicVolume.
     * The mix lasts as long as the video's sound, so a short song stops early and a long one is
     * cut at the end of the video.
     */
    void createOutputFile(String name) {
        File folder = new File(Environment.getExternalStorageDirectory() + "/VEditor");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        destinationFile = new File(folder, name + ".mp4");
        // ffmpeg takes file paths, so both content uris are turned into paths here.
        String videoPath = OutputPathBuilder.getPath(this, videoUri);
        String musicPath = OutputPathBuilder.getPath(this, musicUri);
        // normalize=0 keeps each input at the volume it is given instead of halving both.
        String filter = "[0:a]volume=" + videoVolume + "[a0];[1:a]volume=" + musicVolume + "[a1];"
                + "[a0][a1]amix=inputs=2:duration=first:normalize=0[a]";
        // -c:v copy keeps the picture as it is and re-encodes only the mixed sound to AAC; mapping
        // 0:v leaves out any picture stream in the song file.
        command = new String[]{"ffmpeg", "-i", videoPath, "-i", musicPath, "-filter_complex", filter,
                "-map", "0:v", "-map", "[a]", "-c:v", "copy", "-c:a", "aac",
                destinationFile.getAbsolutePath()};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_increase_audio);
        findViews();
        // Both extras must be present, since Uri.parse throws on a null string.
        videoUri = Uri.parse(getIntent().getStringExtra("videouri"));
        musicUri = Uri.parse(getIntent().getStringExtra("music"));
        duration = OutputPathBuilder.getDuration(this, videoUri);
        prepareVideoPlayer();
        prepareMusicPlayer();
        setupSeekBars();
        musicPlayPause.setOnClickListener(new AudioPlayPauseListener(this));
        done.setOnClickListener(new AudioDoneClickListener(this));
        discard.setOnClickListener(new DiscardClickListener(this));
        save.setOnClickListener(new AudioRenameClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving by any way (back key included) stops the song and frees both players.
        videoPlayer.release();
        mediaPlayer.release();
    }
}
