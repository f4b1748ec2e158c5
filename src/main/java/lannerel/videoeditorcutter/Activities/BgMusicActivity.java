/*
 * Shows the video named by the "uri" extra in an ExoPlayer view over a shared blurred backdrop,
 * and hands off to IncreaseAudioActivity once an audio file has been picked. onCreate reads the
 * extras, builds the player, prepares it paused and wires the back and add-music buttons to
 * listener classes that are given this activity. A successful pick result releases the player,
 * clears fromHomeScreen and starts the next screen with both URIs as strings. When the user comes
 * back, onResume sees fromHomeScreen false and rebuilds and re-prepares a player for the same
 * video.
 */
package lannerel.videoeditorcutter.Activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.google.android.exoplayer2.ui.PlayerView;

import helper.media.util.BlurredBitmapHolder;
import lannerel.videoeditorcutter.R;

public class BgMusicActivity extends AppCompatActivity {

    ImageView addmusic;

    ImageView back;

    ImageView imageViewBackgroundBlur;

    PlayerView simpleExoPlayerView;

    com.google.android.exoplayer2.SimpleExoPlayer player;

    com.google.android.exoplayer2.extractor.ExtractorsFactory extractorsFactory;

    Uri musicUri;

    Uri videoUri;

    /**
     * Starts true and is then read from the intent; once a pick result clears it, onResume
     * rebuilds the player instead of resetting musicAdded.
     */
    boolean fromHomeScreen=true;

    /**
     * Set when an audio pick succeeds, and reset in onResume while fromHomeScreen is still true.
     */
    boolean musicAdded = false;

    /**
     * Expects a "uri" string extra naming the video; a missing "fromHomeScreen" extra counts as
     * true.
     */
    private void readIntentExtras() {
        Intent intent = this.getIntent();
        String videouri = intent.getStringExtra("uri");
        fromHomeScreen=intent.getBooleanExtra("fromHomeScreen",true);
        videoUri = Uri.parse(videouri);
    }

    /**
     * extractorsFactory is built after the player and only feeds the media source, not the player
     * itself.
     */
    private void initPlayer() {
        com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter());
        player = com.google.android.exoplayer2.ExoPlayerFactory.newSimpleInstance(this, new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(videoTrackSelectionFactory));
        extractorsFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();
    }

    /**
     * Uses player, extractorsFactory and the bound simpleExoPlayerView, so it must follow
     * initPlayer and ButterKnife.bind. An exception is only printed, which leaves the view without
     * a prepared source.
     */
    private void preparePlayer() {
        try {
            com.google.android.exoplayer2.source.ExtractorMediaSource videoSource = new com.google.android.exoplayer2.source.ExtractorMediaSource(videoUri,
                    new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(this, com.google.android.exoplayer2.util.Util.getUserAgent(this, "VEditor")),
                    extractorsFactory, null, null);
            simpleExoPlayerView.setPlayer(player);
            player.prepare(videoSource);
            // Prepared but paused, so nothing plays until playback is started from the player
            // view.
            player.setPlayWhenReady(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void loadBackgroundBlur() {
        // The bitmap comes from a process-wide holder filled elsewhere; when it is null the
        // layout's own background stays.
        Bitmap blur = BlurredBitmapHolder.getInstance().getBitmap();
        if (blur != null)
            imageViewBackgroundBlur.setImageBitmap(blur);
    }

    private void setClickListeners() {
        back.setOnClickListener(new BgMusicBackClickListener(this));
        addmusic.setOnClickListener(new PickAudioClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result with request code 1 is handled; any other result leaves the
        // player untouched.
        if (resultCode == RESULT_OK && requestCode == 1) {
            musicUri = data.getData();
            musicAdded = true;
            // Cleared so that coming back here makes onResume build a fresh player, since the
            // current one is released just below.
            fromHomeScreen=false;

            Intent intent = new Intent(this, IncreaseAudioActivity.class);
            // Released before leaving, so its resources are freed while IncreaseAudioActivity
            // runs.
            player.release();
            intent.putExtra("music", musicUri.toString());
            intent.putExtra("videouri", videoUri.toString());
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        player.release();
        super.onBackPressed();
        Log.d("backPressed", "Add audio back pressed called");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_bg_music);
        // Binding fills the view fields, so it has to come before preparePlayer attaches the
        // player to simpleExoPlayerView.
        ButterKnife.bind(this);
        readIntentExtras();
        initPlayer();
        preparePlayer();
        loadBackgroundBlur();
        setClickListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses without releasing, so the same player is kept unless onResume replaces it.
        player.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Builds a new player after returning from the audio flow; the one shown before is
        // released first, so only one stays prepared.
        if(videoUri!=null && !fromHomeScreen){
            player.release();
            com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                    new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter());
            player = com.google.android.exoplayer2.ExoPlayerFactory.newSimpleInstance(this, new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(videoTrackSelectionFactory));
            extractorsFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();
            // If the activity was launched with fromHomeScreen false, this branch already runs on
            // the first resume, replacing the player that onCreate just built.
            preparePlayer();
        }
        else if(fromHomeScreen){
            // Reached on every resume while fromHomeScreen is true, including the first one after
            // onCreate, so musicAdded is reset each time.
            Log.d("initialize123","onResume else part");
            musicAdded = false;
        }
    }
}
