/*
 * Plays one video on its own screen. The URI arrives as a string extra, a SimpleExoPlayer is built
 * with adaptive track selection, and playback starts at once. Pausing the screen stops playback,
 * and going back or being destroyed releases the player.
 */
package lannerel.videoeditorcutter.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import lannerel.videoeditorcutter.R;

public class VideoViewActivity extends AppCompatActivity {


    SimpleExoPlayer player;
    @BindView(R.id.videoviewActivity)
    PlayerView simpleExoPlayerView;
    ExtractorsFactory extractorsFactory;
    Uri videoUri;


    /**
     * Builds the player and the extractor factory from the launching intent, then starts playback;
     * without an intent, nothing is set up.
     */
    private void initPlayer() {
        Intent i = getIntent();
        if (null != i) {
            // A missing "uri" extra gives Uri.parse a null, which throws before the player is
            // created.
            videoUri = Uri.parse(i.getStringExtra("uri"));
            BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
            player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(videoTrackSelectionFactory));
            extractorsFactory = new DefaultExtractorsFactory();
            startPlayback();
        }
    }

    private void startPlayback() {

        try {
            // The user agent string only labels requests made by the data source.
            String userAgent = Util.getUserAgent(this, "VEditor");

            DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, userAgent);
            // The two nulls are the event handler and the listener, so load errors are not
            // reported to this screen.
            MediaSource videoSource = new ExtractorMediaSource(videoUri, dataSourceFactory, extractorsFactory, null, null);

            // The view is attached to the player before prepare, so playback has a surface from
            // the start.
            simpleExoPlayerView.setPlayer(player);
            player.prepare(videoSource);
            player.setPlayWhenReady(true);

        } catch (Exception e) {
            // Any setup failure is only printed; the screen stays open without playback.
            e.printStackTrace();
        }
    }


    /**
     * Releases the player on back; onDestroy releases it on every other exit.
     */
    @Override
    public void onBackPressed() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.release();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_view);
        // Binding must come after setContentView and before initPlayer, since startPlayback uses
        // the bound player view.
        ButterKnife.bind(this);

        initPlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {

            // This only pauses. The player is kept, and nothing on this screen restarts playback
            // when it returns.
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

}
