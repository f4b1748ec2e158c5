/*
 * Exercises the reverse screen under Robolectric with real clips made by ffmpeg. Each test
 * registers a clip through TestMedia.add, so the media store and MediaMetadataRetriever both know
 * it, then opens ReverseActivity with its uri, presses save and names the output through
 * ConvertTest.submitName. The intent the screen starts is either checked directly or passed to
 * TestMedia.runProgress, which runs FfmpegService to the end. The result is then probed with
 * ffmpeg for length, first-frame colour and opening loudness. Compression is followed by polling
 * the screen's progress dialog, and the length limit is reached by overriding the duration
 * metadata.
 */
package lannerel.videoeditorcutter.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import java.io.File;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Reverse, with or without its audio; big videos compressed first; too long refused. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestMedia.ScanningShadow.class)
public class ReverseTest {

    /** 320x240, red then blue for a second each; silent in the first second, a tone in the last. */
    private static Uri redThenBlue() {
        File f = TestMedia.file("rb.mp4");
        // The tone expression is 0 while t is below 1 and a 0.8 sine afterwards, so a forward copy
        // opens silent and a reversed sound track opens loud. The two colour inputs are
        // concatenated into one 2-second video stream, and -map pairs it with input 2's audio.
        TestMedia.run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "color=red:s=320x240:r=25:d=1",
                "-f", "lavfi", "-i", "color=blue:s=320x240:r=25:d=1",
                "-f", "lavfi", "-i", "aevalsrc='if(gte(t,1),0.8*sin(2*PI*440*t),0)':d=2",
                "-filter_complex", "[0:v][1:v]concat=n=2:v=1:a=0[v]", "-map", "[v]", "-map", "2:a",
                "-pix_fmt", "yuv420p", f.getPath());
        // The returned content uri is what the screen receives as its "uri" extra.
        return TestMedia.add(f);
    }

    private static ReverseActivity screen(Uri video) {
        // setup runs the activity through create, start and resume. Idling the main looper then
        // lets the work it posted finish before a test touches its views.
        ReverseActivity screen = Robolectric.buildActivity(ReverseActivity.class,
                new Intent().putExtra("uri", video.toString())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static Intent save(ReverseActivity screen, String name) {
        screen.save.performClick();
        ConvertTest.submitName(name);
        // Null when pressing save started nothing, which the refusal tests rely on.
        return shadowOf(screen).getNextStartedActivity();
    }

    /** "r,g,b" of the first frame's centre pixel, each rounded to 0 or 1. */
    private static String firstPixel(File video) throws Exception {
        File rgb = TestMedia.file("pixel.rgb");
        // The crop 1:1:160:120 keeps the single pixel at the centre of a 320x240 frame.
        TestMedia.run("ffmpeg", "-v", "error", "-y", "-i", video.getPath(), "-frames:v", "1",
                "-vf", "format=rgb24,crop=1:1:160:120", "-f", "rawvideo", rgb.getPath());
        byte[] b = Files.readAllBytes(rgb.toPath());
        // Masking with 0x80 and dividing by 128 gives 1 for a channel of 128 or more and 0
        // otherwise. For example, a pure blue pixel of 0,0,255 becomes "0,0,1".
        return (b[0] & 0x80) / 128 + "," + (b[1] & 0x80) / 128 + "," + (b[2] & 0x80) / 128;
    }

    /** The loudest level in dB of the first half second. */
    private static double startLoudness(File video) {
        // volumedetect prints its max_volume line on stderr, which run merges into the returned
        // text. The output -t 0.5 limits the measurement to the first half second.
        String out = TestMedia.run("ffmpeg", "-i", video.getPath(), "-t", "0.5", "-af", "volumedetect", "-vn", "-f", "null", "-");
        Matcher m = Pattern.compile("max_volume: (-?[\\d.]+) dB").matcher(out);
        // The whole ffmpeg output is the failure message, so a missing level line shows what
        // ffmpeg printed instead.
        assertTrue(out, m.find());
        return Double.parseDouble(m.group(1));
    }

    @Test
    public void reversedVideoStartsWithItsLastSecondAndKeepsItsSoundOrder() throws Exception {
        // A null name takes the default: reverse_ followed by a number, which the next lines
        // expect to be the current time in epoch seconds, within 60 of it.
        Intent job = save(screen(redThenBlue()), null);
        String destination = job.getStringExtra("destination");
        assertTrue(destination, destination.matches(".*/VEditor/reverse_\\d+\\.mp4"));
        long named = Long.parseLong(destination.replaceAll(".*reverse_(\\d+)\\.mp4", "$1"));
        assertEquals(System.currentTimeMillis() / 1000.0, named, 60);

        ProgressBarActivity done = TestMedia.runProgress(job);
        assertEquals(100, (int) done.progress);
        File out = new File(destination);
        assertEquals(2.0, TestMedia.seconds(out), 0.2);
        // A blue first frame means the video runs backwards. A silent opening means the sound kept
        // its forward order.
        assertEquals("0,0,1", firstPixel(out));
        assertTrue(startLoudness(out) < -60);
    }

    @Test
    public void checkedBoxReversesTheSoundToo() {
        ReverseActivity screen = screen(redThenBlue());
        // With the audio box checked, the sound is reversed as well, so the output should open on
        // the loud second.
        screen.checkBoxAudio.performClick();
        ProgressBarActivity done = TestMedia.runProgress(save(screen, "backwards"));
        File out = new File(done.outputPath);
        assertTrue(out.getPath().endsWith("/VEditor/backwards.mp4"));
        assertTrue(startLoudness(out) > -10);
    }

    /** Saves a 1280x720 video under the name and idles until compression ends: the started activity or null. */
    private static Intent compress(ReverseActivity screen, String name) throws Exception {
        screen.save.performClick();
        ConvertTest.submitName(name);
        // Compression runs off the main thread, so the loop sleeps 20 ms between idles and gives
        // up after 60 seconds.
        long end = System.currentTimeMillis() + 60_000;
        while (screen.progressDialog.isShowing()) {
            if (System.currentTimeMillis() > end) {
                fail("compression did not end");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void bigVideoIsCompressedThenReversed() throws Exception {
        Intent job = compress(screen(TestMedia.add(TestMedia.video("big.mp4", 1280, 720, 2))), "big_rev");
        assertEquals("compression finished.", ShadowToast.getTextOfLatestToast());
        // The job's "path" extra names the compressed input. Only the first probe line, the video
        // stream's, holds a size, and 1280x720 is expected to come down to 854x480.
        assertEquals("854,480", TestMedia.probe(new File(job.getStringExtra("path")), "stream=width,height").split("\\R")[0]);

        TestMedia.runProgress(job);
        File out = new File(job.getStringExtra("destination"));
        assertEquals("854,480", TestMedia.probe(out, "stream=width,height").split("\\R")[0]);
        assertEquals(2.0, TestMedia.seconds(out), 0.2);
    }

    @Test
    public void failedCompressionSaysSoAndStops() throws Exception {
        File big = TestMedia.video("gone.mp4", 1280, 720, 1);
        ReverseActivity screen = screen(TestMedia.add(big));
        // The file is deleted after registration, so the metadata still describes a big video but
        // compression has no input left.
        assertTrue(big.delete());
        // A failed compression closes the dialog without starting anything, so compress returns
        // null.
        assertNull(compress(screen, "none"));
        assertEquals("compression failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void overTheLimitIsRefused() {
        Uri video = TestMedia.add(TestMedia.video("long.mp4", 320, 240, 1));
        // 181000 ms is 3 minutes 1 second, just past the limit in the toast. It is set after add,
        // so the screen reads this duration.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(TestMedia.app(), video),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "181000");
        ReverseActivity screen = screen(video);
        assertNull(save(screen, "toolong"));
        assertEquals("Sorry, you cannot reverse video greater than 3 minutes", ShadowToast.getTextOfLatestToast());
    }
}
