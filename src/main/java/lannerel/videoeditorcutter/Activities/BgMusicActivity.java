package lannerel.videoeditorcutter.Activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.m;
import android.util.Log;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.google.android.exoplayer2.ui.PlayerView;

import helpers.common.utils.BitmapProvider;
import lannerel.videoeditorcutter.R;

/**
 * Plays the chosen video and lets the user pick an audio track; the picked track and the video URI
 * are then passed on to IncreaseAudioActivity.
 */
public class BgMusicActivity extends m {

    ImageView addmusic;

    ImageView back;

    ImageView imageViewBackgroundBlur;

    PlayerView simpleExoPlayerView;

    com.google.android.exoplayer2.G player;

    com.google.android.exoplayer2.c.h_2 trackSelector;

    Uri musicUri;

    Uri videoUri;

    /**
     * True when opened from the home screen. It becomes false once music is picked, so on return
     * onResume builds a new player.
     */
    boolean fromHomeScreen=true;

    boolean musicAdded = false;

    private void readIntentExtras() {
        Intent intent = this.getIntent();
        // A missing "uri" extra passes null to Uri.parse, which throws.
        String videouri = intent.getStringExtra("uri");
        fromHomeScreen=intent.getBooleanExtra("fromHomeScreen",true);
        videoUri = Uri.parse(videouri);
    }

    /**
     * trackSelector is built after the player and only feeds the media source, not the player
     * itself.
     */
    private void initPlayer() {
        com.google.android.exoplayer2.d.a_2.a_3 videoTrackSelectionFactory =
                new com.google.android.exoplayer2.d.a_2.a_3(new com.google.android.exoplayer2.upstream.i());
        player = com.google.android.exoplayer2.i.a(this, new com.google.android.exoplayer2.d.d_2(videoTrackSelectionFactory));
        trackSelector = new com.google.android.exoplayer2.c.c_2();
    }

    private void preparePlayer() {
        try {
            com.google.android.exoplayer2.source.h_2 videoSource = new com.google.android.exoplayer2.source.h_2(videoUri,
                    new com.google.android.exoplayer2.upstream.k(this, com.google.android.exoplayer2.util.B.a(this, "VEditor")),
                    trackSelector, null, null);
            simpleExoPlayerView.setPlayer(player);
            player.a(videoSource);
            // Loads the video paused; playback waits for the user to press play in the player
            // view.
            player.b(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void loadBackgroundBlur() {
        Bitmap blur = BitmapProvider.getInstance().getBlurred();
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

        // Request code 1 is the audio picker started by PickAudioClickListener.
        if (resultCode == RESULT_OK && requestCode == 1) {
            musicUri = data.getData();
            musicAdded = true;
            fromHomeScreen=false;

            Intent intent = new Intent(this, IncreaseAudioActivity.class);
            // Releases the player before leaving, since onResume builds a new one when the user
            // comes back.
            player.a();
            intent.putExtra("music", musicUri.toString());
            intent.putExtra("videouri", videoUri.toString());
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // The player is released before the activity finishes, so it does not keep decoding after
        // the screen closes.
        player.a();
        super.onBackPressed();
        Log.d("backPressed", "Add audio back pressed called");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_bg_music);
        ButterKnife.a(this);
        readIntentExtras();
        initPlayer();
        preparePlayer();
        loadBackgroundBlur();
        setClickListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing on leave keeps audio from playing in the background.
        player.b(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Builds a new player after returning from the audio flow, because the old one was
        // released before IncreaseAudioActivity started.
        if(videoUri!=null && !fromHomeScreen){
            com.google.android.exoplayer2.d.a_2.a_3 videoTrackSelectionFactory =
                    new com.google.android.exoplayer2.d.a_2.a_3(new com.google.android.exoplayer2.upstream.i());
            player = com.google.android.exoplayer2.i.a(this, new com.google.android.exoplayer2.d.d_2(videoTrackSelectionFactory));
            trackSelector = new com.google.android.exoplayer2.c.c_2();
            preparePlayer();
        }
        else if(fromHomeScreen){
            Log.d("initialize123","onResume else part");
            musicAdded = false;
        }
    }
}
