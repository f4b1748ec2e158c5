/*
 * Tests the home screen, VideoPickerActivity: picking a video through the media picker, opening a
 * tool with it, reopening the recent video stored in the RECENT_PREFS preferences, and confirming
 * before leaving. Picker results are fed back with receiveResult, and the looper is idled so the
 * blur, player and toolbar settle before the checks. The recent-video test also uses
 * SideBySideTest.more to show that the recent file becomes the side-by-side tool's input.
 */
package lannerel.videoeditorcutter.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import helper.media.util.BlurredBitmapHolder;
import java.io.File;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Home: pick a video and open a tool on it, the recent video, leaving. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private VideoPickerActivity home() {
        return Robolectric.buildActivity(VideoPickerActivity.class).setup().get();
    }

    private Uri playing(VideoPickerActivity home) {
        // The player's current source is cast to ExtractorMediaSource to read the URI being
        // played, and a source of another type throws ClassCastException.
        return ((ExtractorMediaSource) home.player.getCurrentMediaSource()).getUri();
    }

    @Test
    public void pickedVideoIsShownOverItsBlurWithTheTools() {
        Uri video = TestMedia.add(TestMedia.video("a.mp4", 320, 240, 2));
        VideoPickerActivity home = home();
        home.findViewById(lannerel.videoeditorcutter.R.id.buttonPickVideo).performClick();
        // The pick button must start an activity for a result whose data is the video media store
        // URI.
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, pick.getData());
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(video));
        shadowOf(Looper.getMainLooper()).idle();

        // After the pick, a blurred bitmap is held by the singleton and shown as the background,
        // the progress bar is gone and the tools are visible.
        assertNotNull(BlurredBitmapHolder.getInstance().getBitmap());
        assertTrue(home.imageViewBlurredImg.getDrawable() instanceof BitmapDrawable);
        assertEquals(View.GONE, home.progressBar.getVisibility());
        assertEquals(View.VISIBLE, home.toolBar.getVisibility());
        assertEquals(video, playing(home));

        home.findViewById(lannerel.videoeditorcutter.R.id.toolSpeed).performClick();
        Intent tool = shadowOf(home).getNextStartedActivity();
        assertEquals(SpeedActivity.class.getName(), tool.getComponent().getClassName());
        // Tools receive the video as its URI string in the "uri" extra.
        assertEquals(video.toString(), tool.getStringExtra("uri"));
    }

    @Test
    public void recentVideoReopensTheLastSavedOneOrSaysThereIsNone() {
        VideoPickerActivity home = home();
        home.findViewById(lannerel.videoeditorcutter.R.id.buttonRecent).performClick();
        // With nothing stored under "path", the recent button only shows a toast.
        assertEquals("No recent video found", ShadowToast.getTextOfLatestToast());

        File saved = TestMedia.video("saved.mp4", 320, 240, 2);
        Uri savedUri = TestMedia.add(saved);
        // Stores the path the way a finished job does. apply writes asynchronously, but the
        // preferences object reflects the change at once.
        home.getSharedPreferences(VideoPickerActivity.RECENT_PREFS, 0).edit().putString("path", saved.getPath()).apply();
        home.findViewById(lannerel.videoeditorcutter.R.id.buttonRecent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The stored file path is resolved back to the content URI returned when the file was
        // registered.
        assertEquals(savedUri, home.videoUri);
        assertEquals(savedUri, playing(home));
        assertEquals(View.VISIBLE, home.simpleExoPlayerView.getVisibility());

        // The intent from SideBySideTest.more opens the side-by-side screen, whose input list must
        // hold the recent file's path alone.
        Intent sideBySide = SideBySideTest.more(home, 0);
        SideBySideActivity screen = Robolectric.buildActivity(SideBySideActivity.class, sideBySide).setup().get();
        assertEquals(Arrays.asList(saved.getPath()), screen.inputPaths);
    }

    @Test
    public void backAsksFirstAndYesLeaves() {
        VideoPickerActivity home = home();
        home.onBackPressed();
        // Back shows a confirming AlertDialog instead of finishing, and its positive button
        // finishes the screen.
        AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }
}
