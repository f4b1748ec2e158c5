/*
 * Tests mixing a song into a video. BgMusicActivity picks the song and starts
 * IncreaseAudioActivity, which plays the song and saves the mix at the volumes set on its two seek
 * bars. The mixer fixture uses ffmpeg to make a 2-second 320x240 clip and a 3-second 880 Hz sine
 * song, registers both, and gives ShadowMediaPlayer a 3000 ms duration for the song's URI. The
 * saved file is checked by probing its streams, comparing an MD5 of its copied video stream with
 * the input's, and measuring the sound level at each tone's frequency with ffmpeg filters.
 */
package lannerel.videoeditorcutter.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import com.afollestad.materialdialogs.DialogAction;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import lannerel.videoeditorcutter.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Background music: a picked song mixed into the video at the volumes chosen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestMedia.ScanningShadow.class)
public class MusicTest {

    private File video;
    private File song;
    /**
     * Kept so a test can pause and resume the music screen after the mixer has opened.
     */
    private ActivityController<BgMusicActivity> musicScreen;

    /** Picks the song on the music screen and opens the screen that mixes it. */
    private IncreaseAudioActivity mixer() {
        video = TestMedia.video("clip.mp4", 320, 240, 2);
        song = TestMedia.file("tone.mp3");
        TestMedia.run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=frequency=880:duration=3", song.getPath());
        Uri songUri = TestMedia.add(song);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(TestMedia.app(), songUri), new ShadowMediaPlayer.MediaInfo(3000, 0));
        musicScreen = Robolectric.buildActivity(BgMusicActivity.class,
                new Intent().putExtra("uri", TestMedia.add(video).toString())).setup();
        BgMusicActivity music = musicScreen.get();
        music.addmusic.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(music).getNextStartedActivityForResult();
        // The music screen asks for the song with request code 1 on the audio media store URI, and
        // the result is fed back on that same intent.
        assertEquals(1, pick.requestCode);
        assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        shadowOf(music).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(songUri));
        // The mixer is built from the intent the music screen started after the pick.
        IncreaseAudioActivity mixer = Robolectric.buildActivity(IncreaseAudioActivity.class,
                shadowOf(music).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return mixer;
    }

    /** Mean level in dB of the sound at the given frequency. */
    private static double level(File f, int hz) {
        // The band-pass with a Q of 10 is chained twice to narrow it further, so volumedetect
        // measures mostly the named frequency and the other tone is attenuated.
        String band = "bandpass=f=" + hz + ":width_type=q:w=10,";
        Matcher m = Pattern.compile("mean_volume: (\\S+) dB").matcher(TestMedia.run("ffmpeg", "-hide_banner",
                "-i", f.getPath(), "-map", "0:a", "-af", band + band + "volumedetect", "-f", "null", "-"));
        assertTrue(m.find());
        // Reads the mean_volume figure from volumedetect's output, and the test fails here if that
        // line is missing.
        return Double.parseDouble(m.group(1));
    }

    private static String copy(File f) {
        // Stream-copies only the video and hashes it with the md5 muxer. Equal strings mean
        // unchanged picture packets, which shows the video was not re-encoded.
        return TestMedia.run("ffmpeg", "-v", "error", "-i", f.getPath(), "-map", "0:v", "-c", "copy", "-f", "md5", "-");
    }

    private static int icon(IncreaseAudioActivity mixer) {
        // Gives the resource id the button's current icon drawable was created from.
        return shadowOf(mixer.musicPlayPause.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void savedVideoCopiesThePictureAndMixesBothSoundsAtTheirVolumes() {
        IncreaseAudioActivity mixer = mixer();
        // The video's own sound at half volume, the music at a quarter.
        TestMedia.slide(mixer.videoVolumeSeekBar, 0.5f);
        TestMedia.slide(mixer.musicVolumeSeekBar, 0.25f);
        mixer.save.performClick();
        ConvertTest.submitName("mixed");
        // Saving pauses the song and closes the mixer before the job runs.
        assertFalse(mixer.mediaPlayer.isPlaying());
        assertTrue(mixer.isFinishing());
        TestMedia.runProgress(shadowOf(mixer).getNextStartedActivity());
        File out = new File(Environment.getExternalStorageDirectory(), "VEditor/mixed.mp4");
        assertEquals("video\naudio", TestMedia.probe(out, "stream=codec_type"));
        assertEquals(2.0, TestMedia.seconds(out), 0.1);
        assertEquals(copy(video), copy(out));
        // The video's 440 Hz at half its level (-6 dB), the song's 880 Hz at a quarter (-12 dB).
        assertEquals(-6.0, level(out, 440) - level(video, 440), 1);
        // Each level is the output minus the source at the same frequency, and each must match
        // within 1 dB.
        assertEquals(-12.0, level(out, 880) - level(song, 880), 1);
    }

    @Test
    public void playPauseTogglesTheSongAndItsIcon() {
        IncreaseAudioActivity mixer = mixer();
        // The song starts playing as soon as the mixer opens, with the pause icon shown.
        assertTrue(mixer.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_pause, icon(mixer));
        mixer.musicPlayPause.performClick();
        assertFalse(mixer.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play, icon(mixer));
        mixer.musicPlayPause.performClick();
        assertTrue(mixer.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_pause, icon(mixer));
    }

    @Test
    public void discardNoResumesTheSongAndYesLeaves() {
        IncreaseAudioActivity mixer = mixer();
        mixer.discard.performClick();
        // Discard pauses the song while it asks. No resumes the song and keeps the screen open;
        // Yes stops the video player and finishes the screen.
        assertFalse(mixer.mediaPlayer.isPlaying());
        ConvertTest.answer(DialogAction.NEGATIVE);
        assertTrue(mixer.mediaPlayer.isPlaying());
        assertFalse(mixer.isFinishing());

        mixer.discard.performClick();
        ConvertTest.answer(DialogAction.POSITIVE);
        assertFalse(mixer.videoPlayer.getPlayWhenReady());
        assertTrue(mixer.isFinishing());
    }

    @Test
    public void eachReturnToTheVideoReleasesThePlayerBefore() {
        mixer();
        // The first pause and resume stands for the return from the mixer. The player shown after
        // it must be released to idle by the next pause and resume, while a fresh player takes its
        // place and reaches ready.
        musicScreen.pause().resume(); // back from the mixer
        SimpleExoPlayer shown = musicScreen.get().player;
        musicScreen.pause().resume(); // screen off and on
        assertEquals(Player.STATE_IDLE, shown.getPlaybackState());
        assertEquals(Player.STATE_READY, musicScreen.get().player.getPlaybackState());
    }
}
