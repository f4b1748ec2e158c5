/*
 * Drives the conversion screen and the progress screen under Robolectric, and checks the real
 * files the jobs write. A screen is built on a 2-second 320x240 clip registered through TestMedia.
 * A row of its list is clicked, the name dialog is filled and submitted, and the intent the screen
 * starts is handed to TestMedia.runProgress, which returns the progress screen once the job ends.
 * Outputs are found under VEditor in external storage and probed for streams, bit rate and length.
 * The static helpers field, submitName and answer are shared with the other test classes, and
 * submitName and answer idle the main looper after their clicks so posted work runs before the
 * next assertion.
 */
package lannerel.videoeditorcutter.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import java.io.File;
import lannerel.videoeditorcutter.Services.FfmpegService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Convert, and the progress screen that runs every tool's job. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestMedia.ScanningShadow.class)
public class ConvertTest {

    /**
     * Depth-first search of the view tree, children in index order, for the first EditText.
     * Returns the view itself when it is one, and null when the tree holds none; with null,
     * submitName's setText throws NullPointerException.
     */
    static EditText field(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = field(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types the name into the latest name dialog and submits it. */
    static void submitName(String name) {
        // The latest dialog is cast to the support AlertDialog, so a dialog of any other type
        // fails here with ClassCastException.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (name != null) {
            // A null name skips typing, so the field keeps its current content. The back-control
            // test relies on this and expects a name of the form convert_<digits>.mp4.
            field(dialog.getWindow().getDecorView()).setText(name);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the click posted, such as starting the next activity, before the
        // caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the given action button, positive or negative, of the latest dialog, which must be a
     * MaterialDialog, then idles the looper.
     */
    static void answer(DialogAction action) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ConversionActivity screen() {
        // A 2-second 320x240 clip is made and registered, and its URI string is passed as the
        // "uri" extra.
        Uri video = TestMedia.add(TestMedia.video("in.mp4", 320, 240, 2));
        ConversionActivity screen = Robolectric.buildActivity(ConversionActivity.class,
                new Intent().putExtra("uri", video.toString())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private Intent convert(int row, String name) {
        ConversionActivity screen = screen();
        // The row index picks the output format. Judging by the expected output names, 0 gives an
        // mp4, 1 a mov and 2 an mp3.
        screen.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        submitName(name);
        // Null when the screen starts nothing, as with the refused empty name.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static File output(String name) {
        // Outputs are looked up under VEditor in external storage, and the mp3 test expects its
        // file in an MP3 subfolder.
        return new File(Environment.getExternalStorageDirectory(), "VEditor/" + name);
    }

    @Test
    public void toMp3GivesTheSoundAloneOnTheDoneCard() {
        // The typed name "Song" yields the card name "song" and the file song.mp3, so the name is
        // shown and saved in lower case. The probe result "audio,256000" means one audio stream at
        // 256000 bits per second.
        ProgressBarActivity done = TestMedia.runProgress(convert(2, "Song"));
        assertEquals(100, (int) done.progress);
        assertEquals(View.VISIBLE, done.cardView.getVisibility());
        assertEquals("song", done.nameTxt.getText().toString());
        assertTrue(done.isAudio);
        assertEquals("audio,256000", TestMedia.probe(output("MP3/song.mp3"), "stream=codec_type,bit_rate"));
    }

    @Test
    public void toMovKeepsPictureAndSoundAndItsCardOpensSharesAndIsRemembered() {
        ProgressBarActivity done = TestMedia.runProgress(convert(1, "clip"));
        File mov = output("clip.mov");
        assertEquals("video\naudio", TestMedia.probe(mov, "stream=codec_type"));
        assertEquals(2.0, TestMedia.seconds(mov), 0.2);
        // The finished job stores its output path under "path" in the recent-video preferences,
        // which home's recent button reads back.
        assertEquals(mov.getPath(), done.getSharedPreferences(VideoPickerActivity.RECENT_PREFS, 0).getString("path", null));
        done.thumbnaill.performClick();
        Intent player = shadowOf(done).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), player.getComponent().getClassName());
        // The player receives a content URI of the app's provider rather than a file path.
        assertTrue(player.getStringExtra("uri").startsWith("content://lannerel.videoeditorcutter.provider/"));
        done.share.performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(done).getNextStartedActivity().getAction());
    }

    @Test
    public void emptyNameIsRefused() {
        // Row 0 with an empty name starts no activity and shows a toast instead.
        assertEquals(null, convert(0, ""));
        assertEquals("Please enter a valid file name", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backControlAsksANameAndConvertsToMp4() {
        ConversionActivity screen = screen();
        screen.backImg.performClick();
        submitName(null);
        String destination = shadowOf(screen).getNextStartedActivity().getStringExtra("destination");
        // The destination doubles as the assertion message, so a failure shows the actual path.
        assertTrue(destination, destination.matches(".*/VEditor/convert_\\d+\\.mp4"));
    }

    @Test
    public void failedJobShowsTheFailureCardAndBackGoesHome() {
        // A job intent built by hand whose ffmpeg command reads a missing input, so the job fails.
        // Type, duration, command and destination are the extras the progress screen takes.
        Intent job = new Intent().putExtra("type", "nonsticker").putExtra("duration", 2)
                .putExtra("command", new String[]{"ffmpeg", "-i", "/no/such.mp4", output("x.mp4").getPath()})
                .putExtra("destination", output("x.mp4").getPath());
        ProgressBarActivity failed = TestMedia.runProgress(job);
        assertTrue(failed.isFailed);
        assertEquals("Video processing failed. Please try again.", failed.detail.getText().toString());
        // On failure the share button is hidden, a toast is shown, and back leads to the picker.
        assertEquals(View.GONE, failed.share.getVisibility());
        assertEquals("Video processing failed", ShadowToast.getTextOfLatestToast());
        failed.imageViewBack.performClick();
        assertEquals(VideoPickerActivity.class.getName(), shadowOf(failed).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelEndsTheRunningJobAndDeletesThePartialOutput() throws Exception {
        File in = TestMedia.video("in.mp4", 320, 240, 3);
        File partial = output("part.mp4");
        partial.getParentFile().mkdirs();
        // The test creates the service itself, so it can hand the service the start intent the
        // progress screen recorded and destroy it later.
        ServiceController<FfmpegService> service = Robolectric.buildService(FfmpegService.class).create();
        // startProgress returns the progress screen for this service without waiting for the job
        // to end. The -re flag makes ffmpeg read the 3-second input at its own rate, so the job
        // takes about 3 s and can be caught midway.
        ProgressBarActivity screen = TestMedia.startProgress(new Intent().putExtra("type", "nonsticker").putExtra("duration", 3)
                .putExtra("command", new String[]{"ffmpeg", "-re", "-i", in.getPath(), partial.getPath()})
                .putExtra("destination", partial.getPath()), service);
        service.withIntent(shadowOf(TestMedia.app()).getNextStartedService()).startCommand(0, 1);
        // Polls every 20 ms until the first non-zero progress arrives, idling the looper each time
        // so updates posted from the job reach the screen. Progress is null before the first
        // update.
        while (screen.progress == null || screen.progress == 0) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Live progress, in real time (-re), before the job's end.
        assertTrue("" + screen.progress, screen.progress > 0 && screen.progress < 100);
        // Cancel asks for confirmation. The positive answer must stop FfmpegService, which is
        // checked through the stopped-service record.
        screen.cancel.performClick();
        answer(DialogAction.POSITIVE);
        assertEquals(FfmpegService.class.getName(), shadowOf(TestMedia.app()).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        // Waits 4 s, longer than the 3-second job, so an ffmpeg still running would have finished
        // and written its file. The checks then expect no file, no ffmpeg child process, no toast
        // and no recent path.
        Thread.sleep(4000);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(partial.exists());
        assertFalse(ProcessHandle.current().descendants().anyMatch(p -> p.info().command().orElse("").endsWith("ffmpeg")));
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(null, screen.getSharedPreferences(VideoPickerActivity.RECENT_PREFS, 0).getString("path", null));
        // The cancelled screen sends the picker a "clear" status.
        assertEquals("clear", shadowOf(screen).getNextStartedActivity().getStringExtra("status"));
    }

    @Test
    public void deleteRemovesTheSavedFile() {
        // Row 0 gives an mp4 named after the typed name.
        ProgressBarActivity done = TestMedia.runProgress(convert(0, "gone"));
        assertTrue(output("gone.mp4").exists());
        done.delete.performClick();
        answer(DialogAction.POSITIVE);
        assertFalse(output("gone.mp4").exists());
        // Confirming delete removes the file and closes the screen.
        assertTrue(done.isFinishing());
    }

    @Test
    public void continueEditingNoShowsTheHomeButtonsAgain() {
        ProgressBarActivity done = TestMedia.runProgress(convert(0, "done"));
        // A home screen opened with status "savedraft" and the output's file URI shows its
        // toolbar, which is the state that answering No must undo.
        ActivityController<VideoPickerActivity> home = Robolectric.buildActivity(VideoPickerActivity.class, new Intent()
                .putExtra("status", "savedraft").putExtra("uri", Uri.fromFile(output("done.mp4")).toString())).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.get().toolBar.getVisibility());
        done.imageViewBack.performClick();
        // No starts the picker again. Delivering that intent to the existing home through
        // newIntent shows the coordinator layout and hides the toolbar.
        answer(DialogAction.NEGATIVE);
        home.newIntent(shadowOf(done).getNextStartedActivity());
        assertEquals(View.VISIBLE, home.get().coordinatorLayout.getVisibility());
        assertEquals(View.GONE, home.get().toolBar.getVisibility());
    }

    @Test
    public void continueEditingYesMakesTheOutputHomesCurrentVideo() {
        ProgressBarActivity done = TestMedia.runProgress(convert(0, "again"));
        done.imageViewBack.performClick();
        answer(DialogAction.POSITIVE);
        // Yes sends status "savedraft", and a new home built from that intent takes the output as
        // its current video and shows the tools.
        Intent back = shadowOf(done).getNextStartedActivity();
        assertEquals("savedraft", back.getStringExtra("status"));
        VideoPickerActivity home = Robolectric.buildActivity(VideoPickerActivity.class, back).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Uri.fromFile(output("again.mp4")), home.videoUri);
        assertEquals(View.VISIBLE, home.toolBar.getVisibility());
    }
}
