/*
 * Crops a 2-second 320x240 clip with CropActivityNew and probes the result. Each test builds the
 * screen and picks an aspect from its menu. The crop helper then runs the progress screen that the
 * click starts and returns the file named by that screen's outputPath. The free-form test first
 * drags the crop frame's corner with synthetic touch events, mapping video pixels to view pixels
 * as a centred fit that keeps the aspect ratio would.
 */
package lannerel.videoeditorcutter.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.google.android.exoplayer2.Player;
import java.io.File;
import lannerel.videoeditorcutter.R;
import lannerel.videoeditorcutter.Utils.CropUtils.CropVideoView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Crop: each item of the aspect menu crops a 320x240 video right away. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestMedia.ScanningShadow.class)
public class CropTest {

    private CropActivityNew screen() {
        String uri = TestMedia.add(TestMedia.video("in.mp4", 320, 240, 2)).toString();
        CropActivityNew screen = Robolectric.buildActivity(CropActivityNew.class,
                new Intent().putExtra("uri", uri)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Opens the aspect menu, clicks the item and runs the crop it starts; returns its output. */
    private static File crop(CropActivityNew screen, int item) {
        // The aspect button must open the menu, and the assertion fails fast if it does not.
        screen.mIvAspectRatio.performClick();
        assertEquals(View.VISIBLE, screen.mAspectMenu.getVisibility());
        screen.findViewById(item).performClick();
        ProgressBarActivity done = TestMedia.runProgress(shadowOf(screen).getNextStartedActivity());
        // The job must reach 100, so a failed crop stops here rather than at probing.
        assertEquals(100, (int) done.progress);
        return new File(done.outputPath);
    }

    @Test
    public void squareGives240x240AndSixteenByNineGives320x180() {
        File square = crop(screen(), R.id.tvAspectSquare);
        // Only the first line of the probe output, the video stream's width and height, is
        // compared. A square crop of 320x240 keeps the shorter side, giving 240x240, and 16:9
        // keeps the width, giving 320x180.
        assertEquals("240,240", TestMedia.probe(square, "stream=width,height").split("\\R")[0]);
        assertEquals("video\naudio", TestMedia.probe(square, "stream=codec_type"));
        assertEquals(2.0, TestMedia.seconds(square), 0.2);
        assertEquals("320,180", TestMedia.probe(crop(screen(), R.id.tvAspect16by9), "stream=width,height").split("\\R")[0]);
    }

    @Test
    public void freeAfterDraggingTheTopLeftCornerGivesTheDraggedFrame() {
        CropActivityNew screen = screen();
        CropVideoView view = screen.mCropVideoView;
        // The video is fitted into the view at the smaller of the two ratios and centred, with
        // left and top as the margin offsets. For a 640x480 view the scale is 2 and both offsets
        // are 0.
        float scale = Math.min(view.getWidth() / 320f, view.getHeight() / 240f);
        float left = (view.getWidth() - 320 * scale) / 2, top = (view.getHeight() - 240 * scale) / 2;
        long down = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // The down event lands on the frame's top-left corner, then move and up land at video
            // point (80, 60). This shrinks the frame from 320x240 to 240x180, the size asserted
            // below.
            float x = left + (i == 0 ? 0 : 80 * scale), y = top + (i == 0 ? 0 : 60 * scale);
            // All events share the down time, and each comes 10 ms after the previous one.
            MotionEvent event = MotionEvent.obtain(down, down + 10 * i, actions[i], x, y, 0);
            assertTrue(view.dispatchTouchEvent(event));
            event.recycle();
        }
        assertEquals("240,180", TestMedia.probe(crop(screen, R.id.tvAspectCustom), "stream=width,height").split("\\R")[0]);
    }

    @Test
    public void backReleasesThePlayerAndFinishes() {
        CropActivityNew screen = screen();
        screen.backTrim.performClick();
        // Back must release the player, leaving it idle with no media source. onBackPressed on a
        // second screen must do the same.
        assertEquals(Player.STATE_IDLE, screen.cropper.getPlaybackState());
        assertNull(screen.cropper.getCurrentMediaSource());
        assertTrue(screen.isFinishing());

        CropActivityNew other = screen();
        other.onBackPressed();
        assertNull(other.cropper.getCurrentMediaSource());
        assertTrue(other.isFinishing());
    }
}
