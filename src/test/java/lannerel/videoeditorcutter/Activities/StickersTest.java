/*
 * Tests the sticker screen. screen renders a white clip and opens StickersActivity with it.
 * pickRow taps a row to add its sticker, touch sends raw events to the sticker view, and save
 * waits for the name dialog. After naming, the job runs through TestMedia.runProgress, and pixel
 * samples the output's first frame to see where the sticker was drawn. The player's height of 278
 * against the video's 240 sets how touch positions scale into video pixels.
 */
package lannerel.videoeditorcutter.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import helpers.common.model.MediaClip;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import lannerel.videoeditorcutter.R;
import lannerel.xiaopo.flying.sticker.Sticker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Stickers: pick from the tabs, drag over the video, save it overlaid. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestMedia.ScanningShadow.class)
public class StickersTest {

    /** A plain white 320x240 video, shown on a 320x278 player (Robolectric's screen). */
    private static StickersActivity screen() {
        File f = TestMedia.file("white.mp4");
        TestMedia.run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "color=white:s=320x240:r=25:d=1",
                "-pix_fmt", "yuv420p", f.getPath());
        StickersActivity screen = Robolectric.buildActivity(StickersActivity.class,
                new Intent().putExtra("uri", TestMedia.add(f).toString())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The sticker-position checks depend on this height: player y is scaled by 240/278 into
        // the video.
        assertEquals(278, screen.simpleExoPlayerView.getHeight());
        return screen;
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Sticker pickRow(StickersActivity screen, int row) {
        click(screen.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.imageViewSticker1));
        // The newest sticker is the last in the list, the one just added.
        return screen.stickerView.getStickers().get(screen.stickerView.getStickers().size() - 1);
    }

    private static void touch(StickersActivity screen, int action, float x, float y) {
        // Down and event times are 0 and there is no meta state; the view only needs the action
        // and the position.
        screen.stickerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** Presses save and waits for the sticker pictures to be written and the name dialog. */
    private static void save(StickersActivity screen) throws InterruptedException {
        click(screen.findViewById(R.id.stickersSave));
        long end = System.currentTimeMillis() + 30_000;
        // Polls, idling every 20 ms for up to 30 seconds, until the latest dialog is an
        // AlertDialog, the name dialog.
        while (!(ShadowDialog.getLatestDialog() instanceof AlertDialog)) {
            if (System.currentTimeMillis() > end) {
                fail("no name dialog");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** "r,g,b" of the first frame's pixel, each rounded to 0 or 1. */
    private static String pixel(File video, int x, int y) throws Exception {
        File rgb = TestMedia.file("pixel.rgb");
        TestMedia.run("ffmpeg", "-v", "error", "-y", "-i", video.getPath(), "-frames:v", "1",
                "-vf", "format=rgb24,crop=1:1:" + x + ":" + y, "-f", "rawvideo", rgb.getPath());
        byte[] b = Files.readAllBytes(rgb.toPath());
        // Each channel is rounded to 0 or 1 as in the reverse test, so white is "1,1,1".
        return (b[0] & 0x80) / 128 + "," + (b[1] & 0x80) / 128 + "," + (b[2] & 0x80) / 128;
    }

    @Test
    public void draggedStickerIsDrawnWhereItWasLeft() throws Exception {
        StickersActivity screen = screen();
        pickRow(screen, 0);
        // From the centre (160,139) to (80,70) on the player: (80,60) in the video.
        touch(screen, MotionEvent.ACTION_DOWN, 160, 139);
        touch(screen, MotionEvent.ACTION_MOVE, 80, 70);
        touch(screen, MotionEvent.ACTION_UP, 80, 70);
        // The sticker view's drag is finished by ACTION_UP before save.
        save(screen);
        ConvertTest.submitName("stuck");
        ProgressBarActivity done = TestMedia.runProgress(shadowOf(screen).getNextStartedActivity());
        assertEquals(100, (int) done.progress);

        // The output name gains an _001 suffix.
        File out = new File(Environment.getExternalStorageDirectory(), "VEditor/stuck_001.mp4");
        assertEquals("320,240", TestMedia.probe(out, "stream=width,height"));
        // Row 0 of the first tab is the red square, now centred at (80,60). The frame centre stays
        // white.
        assertEquals("1,0,0", pixel(out, 80, 60));
        assertEquals("1,1,1", pixel(out, 160, 120));
        // The Stickers folder is empty once the job ends.
        assertEquals(0, new File(Environment.getExternalStorageDirectory(), "Stickers").list().length);
    }

    @Test
    public void savingWithoutAStickerIsRefused() {
        StickersActivity screen = screen();
        click(screen.findViewById(R.id.stickersSave));
        assertEquals("You must add atleast one sticker", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void readyAdDefersTheExportUntilItCloses() throws Exception {
        StickersActivity screen = screen();
        pickRow(screen, 1);
        // With the ad loaded, naming the output does not start the job yet.
        screen.adView.setLoadedForTest(true);
        save(screen);
        ConvertTest.submitName("later");
        assertNull(shadowOf(screen).getNextStartedActivity());
        screen.adView.getAdListener().onAdClosed();
        Intent job = shadowOf(screen).getNextStartedActivity();
        MediaClip clip = ((ArrayList<MediaClip>) job.getSerializableExtra("allStickers")).get(0);
        // x is (160 - 128 / 2) * 320 / 320 = 96, because player and video are both 320 wide.
        assertEquals(96, clip.getX());
        assertEquals(64, clip.getY()); // (139 - 128 / 2) * 240 / 278
        assertTrue(clip.getOutputPath().endsWith("/VEditor/later_001.mp4"));
    }

    @Test
    public void eachTabShowsItsSetAndReselectHidesIt() throws Exception {
        StickersActivity screen = screen();
        // The tab strip is the tab layout's first child; its children are the tabs.
        ViewGroup tabs = (ViewGroup) screen.tabLayout.getChildAt(0);
        int[][] sets = {{R.drawable.sticker_square_red, R.drawable.sticker_square_green, R.drawable.sticker_square_blue},
                {R.drawable.sticker_circle_yellow, R.drawable.sticker_circle_magenta},
                {R.drawable.sticker_triangle_orange, R.drawable.sticker_triangle_cyan}};
        for (int t = 0; t < 3; t++) {
            // Tabs 1 and 2 are clicked open. Each must list its own set, and its last row must add
            // the same bitmap as that drawable.
            if (t > 0) { // the first tab is open from the start
                click(tabs.getChildAt(t));
            }
            assertEquals(View.VISIBLE, screen.recyclerView.getVisibility());
            assertEquals(sets[t].length, screen.recyclerView.getAdapter().getItemCount());
            int last = sets[t].length - 1;
            assertTrue(pickRow(screen, last).getBitmap().sameAs(BitmapFactory.decodeResource(screen.getResources(), sets[t][last])));
        }
        // Clicking the already open tab hides the list, and clicking it again shows it.
        click(tabs.getChildAt(2));
        assertEquals(View.GONE, screen.recyclerView.getVisibility());
        click(tabs.getChildAt(2));
        assertEquals(View.VISIBLE, screen.recyclerView.getVisibility());

        click(tabs.getChildAt(3));
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        File png = TestMedia.file("own.png");
        TestMedia.run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "color=green:s=40x30", "-frames:v", "1", png.getPath());
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png)));
        // Three stickers came from the tabs, so the picked 40x30 picture is at index 3 and keeps
        // its width of 40.
        assertEquals(40, screen.stickerView.getStickers().get(3).getWidth(), 0);
    }
}
