/*
 * Tests the trim screen end to end under Robolectric. Each test builds TrimActivity on a real
 * 4-second video made with the ffmpeg command-line tool, moves the range bar's thumbs with
 * synthesized touch events, presses save and accepts the name dialog. The started
 * ProgressBarActivity job is then run through TestMedia, and the written file's streams and length
 * are checked. Other tests check that an empty range is refused, that a loaded interstitial ad
 * holds the job back until it closes, and that eight screens leave their player idle after being
 * destroyed.
 */
package lannerel.videoeditorcutter.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import java.io.File;
import lannerel.florescu.android.rangeseekbar.RangeSeekBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Trim: the range chosen on the two-thumb bar, a name, and ffmpeg's stream copy. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestMedia.ScanningShadow.class)
public class TrimTest {

    /** The trim screen on a 4-second video with a key frame at every frame, so copy cuts exactly. */
    private TrimActivity screen() {
        File in = TestMedia.file("four.mp4");
        // The two lavfi inputs are a test pattern and a 440 Hz tone, and -shortest stops the file
        // at the shorter of them, here 4 s.
        TestMedia.run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25:duration=4",
                "-f", "lavfi", "-i", "sine=frequency=440:duration=4", "-shortest", "-g", "1", "-pix_fmt", "yuv420p", in.getPath());
        TrimActivity screen = Robolectric.buildActivity(TrimActivity.class,
                new Intent().putExtra("uri", TestMedia.add(in).toString())).setup().get();
        // Runs the tasks that setup left queued on the main looper, so the screen is ready before
        // the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Drags a thumb with the finger from one second of the 0..4 bar to another. */
    private static void drag(RangeSeekBar bar, int fromSecond, int toSecond) {
        // Takes a 12 dp thumb radius at each end, so second s lies at x = radius + s * step; on a
        // 300 px bar at density 1, step = (300 - 24) / 4 = 69 and second 1 is at x = 81.
        float radius = 12 * bar.getResources().getDisplayMetrics().density;
        float step = (bar.getWidth() - 2 * radius) / 4, y = bar.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // The finger goes down on the start second, passes the midpoint, reaches the target and
        // lifts there; a drag from 4 to 3 visits 4, 3.5, 3 and 3.
        float[] xs = {fromSecond, (fromSecond + toSecond) / 2f, toSecond, toSecond};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(down, down + 10 * i, actions[i], radius + xs[i] * step, y, 0);
            // Each event must be reported as handled, or the bar never took hold of the thumb.
            assertTrue(bar.dispatchTouchEvent(event));
            event.recycle();
        }
    }

    /**
     * Returns the next intent the screen started, or null when save started nothing, as with an
     * empty range or an ad still showing.
     */
    private static Intent submit(TrimActivity screen) {
        screen.save.performClick();
        ConvertTest.submitName(null);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void draggedSecondsOneToThreeGiveATwoSecondClipUnderTheDefaultName() {
        TrimActivity screen = screen();
        // Before any drag, the right label shows the full 4-second length.
        assertEquals("00:00:04", screen.tvright.getText().toString());
        drag(screen.rangeSeekBar, 0, 1);
        // Moving the left thumb seeks the player to the new start, in milliseconds.
        assertEquals(1000, screen.exoPlayer.getCurrentPosition());
        assertEquals("00:00:01", screen.tvleft.getText().toString());
        drag(screen.rangeSeekBar, 4, 3);
        assertEquals("00:00:03", screen.tvright.getText().toString());
        // 3725 s is 1 h 2 min 5 s, so formatTime takes seconds and pads each field to two digits.
        assertEquals("01:02:05", screen.formatTime(3725));

        // Whole epoch seconds taken before the job, used below as the lower bound for the
        // timestamp in the file name.
        long before = System.currentTimeMillis() / 1000;
        ProgressBarActivity done = TestMedia.runProgress(submit(screen));
        assertEquals(100, (int) done.progress);
        String name = new File(done.outputPath).getName();
        assertTrue(name, name.matches("trim_\\d+001\\.mp4"));
        // Cutting off "trim_" (5 chars) and "001.mp4" (7 chars) leaves only the epoch seconds.
        long epoch = Long.parseLong(name.substring(5, name.length() - 7));
        assertTrue(epoch >= before && epoch <= System.currentTimeMillis() / 1000);
        File out = new File(Environment.getExternalStorageDirectory(), "VEditor/" + name);
        assertEquals("video\naudio", TestMedia.probe(out, "stream=codec_type"));
        // Seconds 1 to 3 give a 2 s clip, allowed to be off by 0.15 s.
        assertEquals(2.0, TestMedia.seconds(out), 0.15);
    }

    @Test
    public void emptyRangeIsRefusedWithAToast() {
        TrimActivity screen = screen();
        // The left thumb is dragged all the way to the end, so start and end are both 4.
        drag(screen.rangeSeekBar, 0, 4);
        assertEquals(4, (int) screen.rangeSeekBar.getSelectedMinValue());
        assertNull(submit(screen));
        assertEquals("Video duration is too low to be processed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadedAdIsShownFirstAndTheTrimStartsWhenItCloses() {
        TrimActivity screen = screen();
        drag(screen.rangeSeekBar, 0, 2);
        // With the ad marked as loaded, save shows the ad instead of starting the trim.
        screen.interstitialAd.setLoadedForTest(true);
        assertNull(submit(screen));
        // Showing the ad used it up.
        assertFalse(screen.interstitialAd.isLoaded());

        // Closing the ad is the step that starts the trim job.
        screen.interstitialAd.getAdListener().onAdClosed();
        Intent job = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProgressBarActivity.class.getName(), job.getComponent().getClassName());
        File out = new File(TestMedia.runProgress(job).outputPath);
        assertEquals(2.0, TestMedia.seconds(out), 0.15);
    }

    /**
     * Sets up the screen, lets the main looper idle, then runs pause, stop and destroy with no
     * back press, and returns the destroyed activity so the test can read its player field.
     */
    private static <T extends Activity> T destroyed(Class<T> screen, Intent open) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, open).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.pause().stop().destroy().get();
    }

    @Test
    public void screensReleaseTheirPlayerWhenDestroyedOtherThanByBack() {
        Intent open = new Intent().putExtra("status", "savedraft")
                .putExtra("uri", TestMedia.add(TestMedia.video("any.mp4", 320, 240, 1)).toString());
        for (SimpleExoPlayer player : new SimpleExoPlayer[]{destroyed(TrimActivity.class, open).exoPlayer,
                destroyed(VideoViewActivity.class, open).player, destroyed(CropActivityNew.class, open).cropper,
                destroyed(ReverseActivity.class, open).player, destroyed(SpeedActivity.class, open).player,
                destroyed(StickersActivity.class, open).videoPlayer, destroyed(BgMusicActivity.class, open).player,
                destroyed(VideoPickerActivity.class, open).player}) {
            // Each player must end in STATE_IDLE, the state that release sets.
            assertEquals(Player.STATE_IDLE, player.getPlaybackState());
        }
    }
}
