/*
 * Tests the speed screen. open registers a generated clip and opens SpeedActivity with it. speedUp
 * slides the seek bar to a section of its track, saves under a name, runs the job through
 * TestMedia.runProgress and returns the file expected under VEditor. The other tests check that a
 * loaded interstitial holds the job until the ad closes, and that cancel and both back paths leave
 * the player in the expected state.
 */
package lannerel.videoeditorcutter.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Speed: the seek bar's section sets the speed of the saved video. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestMedia.ScanningShadow.class)
public class SpeedTest {

    private static SpeedActivity open(int seconds) {
        String video = TestMedia.add(TestMedia.video("in.mp4", 320, 240, seconds)).toString();
        return Robolectric.buildActivity(SpeedActivity.class, new Intent().putExtra("uri", video)).setup().get();
    }

    private File speedUp(int section, String name) {
        SpeedActivity screen = open(4);
        // Section n lies at n/7 of the bar's track. Section 1 is what the test below expects to
        // mean half speed.
        TestMedia.slide(screen.seekBar, section / 7f);
        screen.save.performClick();
        ConvertTest.submitName(name);
        ProgressBarActivity done = TestMedia.runProgress(shadowOf(screen).getNextStartedActivity());
        assertEquals(100, (int) done.progress);
        // The path is built from the name rather than read back, so it also checks where the
        // output lands.
        return new File(Environment.getExternalStorageDirectory(), "VEditor/" + name + ".mp4");
    }

    @Test
    public void halfSpeedDoublesTheLength() {
        File slow = speedUp(1, "slow");
        // A 4-second clip at half speed should last about 8 seconds, within 0.3.
        assertEquals(8.0, TestMedia.seconds(slow), 0.3);
        // The audio stream must survive the speed change.
        assertEquals("video\naudio", TestMedia.probe(slow, "stream=codec_type"));
    }

    @Test
    public void withAnAdTheJobStartsWhenTheAdCloses() {
        SpeedActivity screen = open(1);
        // Marking the ad loaded makes saving wait for it instead of starting the job.
        screen.interstitialAd.setLoadedForTest(true);
        TestMedia.slide(screen.seekBar, 1);
        screen.save.performClick();
        ConvertTest.submitName("later");
        assertNull(shadowOf(screen).getNextStartedActivity());
        screen.interstitialAd.getAdListener().onAdClosed();
        Intent job = shadowOf(screen).getNextStartedActivity();
        // The far end of the bar is passed on as speed 2.
        assertEquals(2f, job.getFloatExtra("speed", 0), 0);
        assertTrue(job.getStringExtra("destination").endsWith("/VEditor/later.mp4"));
    }

    @Test
    public void cancelStartsNothingAndBackReleasesThePlayer() {
        SpeedActivity screen = open(1);
        screen.save.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Pressing the dialog's negative button closes it and starts no job, while the player
        // keeps its media source.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNotNull(screen.player.getCurrentMediaSource());

        // The screen's own back button and the system back both clear the player's source and
        // finish the activity.
        screen.back.performClick();
        assertNull(screen.player.getCurrentMediaSource());
        assertTrue(screen.isFinishing());
        SpeedActivity again = Robolectric.buildActivity(SpeedActivity.class, screen.getIntent()).setup().get();
        again.onBackPressed();
        assertNull(again.player.getCurrentMediaSource());
        assertTrue(again.isFinishing());
    }
}
