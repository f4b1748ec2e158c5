/*
 * Drives side by side both from home's "More" dialog and directly. fromMore builds
 * VideoPickerActivity, answers its pick request with the video, and then more clicks an item of
 * the MaterialDialog by adapter position and returns what home started. add answers
 * SideBySideActivity's own picker request, cell reaches a row's view, and choose clicks a labelled
 * entry of the latest AlertDialog list. fromMore, more and choose are package-visible so other
 * tool tests can share them. The main looper is idled after each UI step so that posted work has
 * run before the next check.
 */
package lannerel.videoeditorcutter.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.xw.repo.BubbleSeekBar;
import java.io.File;
import java.util.Arrays;
import lannerel.videoeditorcutter.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Side by side, opened from home's "More" dialog, which also opens merge. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestMedia.ScanningShadow.class)
public class SideBySideTest {

    /** Picks the video on home, opens "More" and chooses the given item; returns what it started. */
    static Intent fromMore(Uri video, int item) {
        VideoPickerActivity home = Robolectric.buildActivity(VideoPickerActivity.class).setup().get();
        home.findViewById(R.id.buttonPickVideo).performClick();
        // The intent home started for a result is answered with RESULT_OK and the video as data,
        // as though the user had picked it.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(video));
        idle();
        return more(home, item);
    }

    /** Opens home's "More" on its current video and chooses the given item; returns what it started. */
    static Intent more(VideoPickerActivity home, int item) {
        home.findViewById(R.id.toolMore).performClick();
        idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView().findViewHolderForAdapterPosition(item).itemView.performClick();
        idle();
        // Null if the chosen item started no activity.
        return shadowOf(home).getNextStartedActivity();
    }

    /** Chooses the labelled item of the latest AlertDialog list. */
    static void choose(String label) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Every item whose toString equals the label is clicked, in list order.
        for (int i = 0; i < list.getCount(); i++) {
            if (label.equals(list.getItemAtPosition(i).toString())) {
                list.performItemClick(list.getChildAt(i), i, i);
            }
        }
        idle();
    }

    private static void add(SideBySideActivity screen, Uri video) {
        screen.addvideo.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(video));
        // The request code is checked after the result has been delivered; the screen's picker
        // uses 100.
        assertEquals(100, pick.requestCode);
        idle();
    }

    private static View cell(SideBySideActivity screen, int position) {
        // The holder exists only for a position the RecyclerView has laid out, so the rows must be
        // on screen.
        return screen.recyclerview.findViewHolderForAdapterPosition(position).itemView;
    }

    private static SideBySideActivity screen(Intent intent) {
        return Robolectric.buildActivity(SideBySideActivity.class, intent).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void twoVideosFromMoreSitSideBySideAtTheirOwnVolumes() {
        Uri wide = TestMedia.add(TestMedia.video("wide.mp4", 320, 240, 2));
        // Item 0 of "More" opens side by side; item 1 opens merge, which the last line checks.
        Intent open = fromMore(wide, 0);
        assertEquals(SideBySideActivity.class.getName(), open.getComponent().getClassName());
        SideBySideActivity screen = screen(open);
        add(screen, TestMedia.add(TestMedia.video("tall.mp4", 240, 320, 3)));
        // The first bar is left where it opens (0), the second slid to the middle.
        BubbleSeekBar second = cell(screen, 1).findViewById(R.id.seekbar);
        TestMedia.slide(second, 0.5f);
        assertEquals(0.5, second.getProgressFloat(), 0.02);
        // Pressing save opens the name dialog, and a null name keeps the default side_ name.
        screen.save.performClick();
        ConvertTest.submitName(null);

        Intent job = shadowOf(screen).getNextStartedActivity();
        String filter = Arrays.asList(job.getStringArrayExtra("command")).toString();
        // The command array is joined into one string. Input 0's second stream, its audio, gets
        // the untouched bar's 0.0, and input 1's gets exactly the second bar's float.
        assertTrue(filter, filter.contains("[0:1]volume=0.0[a1]") && filter.contains("[1:1]volume=" + second.getProgressFloat() + "[a2]"));
        File out = new File(job.getStringExtra("destination"));
        assertTrue(out.getName(), out.getName().matches("side_\\d+\\.mp4"));
        assertEquals(100, (int) TestMedia.runProgress(job).progress);
        // 320x240 beside 240x320 gives 320 + 240 = 560 wide and 320, the taller height, high.
        assertEquals("560,320", TestMedia.probe(out, "stream=width,height").split("\\R")[0]);
        assertEquals("video\naudio", TestMedia.probe(out, "stream=codec_type"));
        // The output lasts as long as the longer input, the 3-second tall video.
        assertEquals(3.0, TestMedia.seconds(out), 0.2);

        assertEquals(MergeActivity.class.getName(), fromMore(wide, 1).getComponent().getClassName());
    }

    @Test
    public void oneVideoAsksForASecondAThirdIsRefusedAndCellsPlayOrDelete() {
        File first = TestMedia.video("a.mp4", 320, 240, 1);
        Uri firstUri = TestMedia.add(first);
        // Opened straight with a "uri" extra, as home would do, without going through home.
        SideBySideActivity screen = screen(new Intent().putExtra("uri", firstUri.toString()));
        screen.save.performClick();
        ConvertTest.submitName(null);
        // With one video saved nothing starts and a toast asks for the second.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("Please upload second video", ShadowToast.getTextOfLatestToast());

        add(screen, TestMedia.add(TestMedia.video("b.mp4", 240, 320, 1)));
        screen.addvideo.performClick();
        // A third add is refused before any picker is started.
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        assertEquals("Only allowed to upload two videos", ShadowToast.getTextOfLatestToast());

        cell(screen, 0).findViewById(R.id.buttonOptions).performClick();
        choose("Play");
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(firstUri.toString(), play.getStringExtra("uri"));
        cell(screen, 1).findViewById(R.id.buttonOptions).performClick();
        choose("Delete");
        // inputPaths holds file paths, not uris, so deleting row 1 leaves just the first file's
        // path.
        assertEquals(Arrays.asList(first.getPath()), screen.inputPaths);
        assertEquals(1, screen.recyclerview.getAdapter().getItemCount());
    }
}
