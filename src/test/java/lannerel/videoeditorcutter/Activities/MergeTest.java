/*
 * Tests the merge screen with two clips of different shapes: a 2-second 320x240 clip passed in and
 * a 3-second 240x320 clip added through the picker. save clicks the save button, submits the name
 * through ConvertTest.submitName and returns the job intent. inputs reads the clip order from the
 * "-i" arguments of the job's ffmpeg command. The drag test moves the first row down with raw
 * touch events to check that the saved command follows the list order, then deletes a clip through
 * its options menu.
 */
package lannerel.videoeditorcutter.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import lannerel.videoeditorcutter.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Merge: clips added, reordered by drag, deleted, joined on one canvas. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestMedia.ScanningShadow.class)
public class MergeTest {

    /**
     * Reset by each call to screen, so tests compare the command inputs against the current files.
     */
    private File wide;
    private File tall;

    /** The merge screen on a 320x240 clip of 2 s with a 240x320 clip of 3 s added. */
    private MergeActivity screen() {
        wide = TestMedia.video("wide.mp4", 320, 240, 2);
        tall = TestMedia.video("tall.mp4", 240, 320, 3);
        MergeActivity screen = Robolectric.buildActivity(MergeActivity.class,
                new Intent().putExtra("uri", TestMedia.add(wide).toString())).setup().get();
        screen.findViewById(R.id.addMerge).performClick();
        // The add button's picker request is answered with the tall clip's URI, which appends that
        // clip after the wide one.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(TestMedia.add(tall)));
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static Intent save(MergeActivity screen, String name) {
        screen.findViewById(R.id.saveMerge).performClick();
        ConvertTest.submitName(name);
        return shadowOf(screen).getNextStartedActivity();
    }

    private static List<String> inputs(Intent job) {
        // The argument after each "-i" is taken as an input, in command order.
        List<String> command = Arrays.asList(job.getStringArrayExtra("command"));
        List<String> inputs = new ArrayList<>();
        for (int i = 0; i < command.size(); i++) {
            if (command.get(i).equals("-i")) {
                inputs.add(command.get(i + 1));
            }
        }
        return inputs;
    }

    private static void touch(RecyclerView list, int action, float x, float y) {
        // Down time and event time are both now. Each event goes straight to the list, and the
        // looper is idled so work the drag posts can run.
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aWideAndATallClipJoinOnACanvasThatFitsBoth() {
        MergeActivity screen = screen();
        Intent job = save(screen, "joined");
        assertEquals(Arrays.asList(wide.getPath(), tall.getPath()), inputs(job));
        File out = new File(job.getStringExtra("destination"));
        assertEquals("joined.mp4", out.getName());
        assertEquals(100, (int) TestMedia.runProgress(job).progress);
        // The canvas takes the larger width and the larger height, max(320, 240) by max(240, 320),
        // giving 320x320. The durations add up to 5 s.
        assertEquals("320,320", TestMedia.probe(out, "stream=width,height").split("\\R")[0]);
        assertEquals(5.0, TestMedia.seconds(out), 0.3);
    }

    @Test
    public void afterADragTheCommandFollowsTheListAndDeleteDropsThatClip() {
        MergeActivity screen = screen();
        RecyclerView list = screen.findViewById(R.id.recyclerViewMerge);
        View thumb = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_image);
        float x = thumb.getLeft() + thumb.getWidth() / 2f;
        // The touch point is the centre of the first row's thumbnail in list coordinates.
        // Thumbnail offsets are relative to the row, so the row's top is added to y, while x adds
        // no row offset.
        float y = list.getChildAt(0).getTop() + thumb.getTop() + thumb.getHeight() / 2f;
        float row = list.getChildAt(0).getHeight();
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        // Ten moves of an eighth of a row each, 1.25 rows in all, drag the first clip below the
        // second.
        for (int step = 1; step <= 10; step++) {
            touch(list, MotionEvent.ACTION_MOVE, x, y + row * step / 8);
        }
        touch(list, MotionEvent.ACTION_UP, x, y + row * 10 / 8);
        assertEquals(Arrays.asList(tall.getPath(), wide.getPath()), inputs(save(screen, "dragged")));

        // After the drag, index 1 holds the wide clip. Deleting it leaves the tall clip alone, so
        // the job has one input, duration 3 and a 240x320 output.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.buttonOptions).performClick();
        SideBySideTest.choose("Delete");
        assertEquals(1, list.getAdapter().getItemCount());
        Intent job = save(screen, "alone");
        assertEquals(Arrays.asList(tall.getPath()), inputs(job));
        assertEquals(3, job.getIntExtra("duration", 0));
        assertEquals(100, (int) TestMedia.runProgress(job).progress);
        assertEquals("240,320", TestMedia.probe(new File(job.getStringExtra("destination")), "stream=width,height").split("\\R")[0]);
    }
}
