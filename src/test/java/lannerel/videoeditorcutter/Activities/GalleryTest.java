/*
 * Tests the saved-videos gallery and the player it opens. The gallery fixture writes two 1-second
 * 160x120 clips into VEditor in external storage, first then second, and registers them with the
 * media store. It also registers a third clip outside that folder, and the listing test expects
 * only the two saved ones. choose opens a cell's popup menu, clicks the ListView row whose
 * MenuItem id matches, and idles the looper after each step.
 */
package lannerel.videoeditorcutter.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import java.io.File;
import lannerel.videoeditorcutter.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My videos, and the player. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    private GalleryActivity gallery() {
        File dir = new File(Environment.getExternalStorageDirectory(), "VEditor");
        dir.mkdirs();
        for (String name : new String[]{"first.mp4", "second.mp4"}) {
            File f = TestMedia.video(name, 160, 120, 1);
            File saved = new File(dir, name);
            // Each clip is moved into VEditor and registered at its new path.
            f.renameTo(saved);
            TestMedia.add(saved);
        }
        TestMedia.add(TestMedia.video("elsewhere.mp4", 160, 120, 1));
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return gallery;
    }

    /** Opens the item's menu with a click on its grid cell and clicks the menu's item. */
    private void choose(GalleryActivity gallery, int position, int item) {
        // The click goes to the cell's lyt_parent view, not to the item view itself.
        gallery.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.lyt_parent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The menu is read from the application's latest popup window, whose content is a ListView
        // of MenuItems.
        ListView menu = (ListView) shadowOf(gallery.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getCount(); i++) {
            if (((MenuItem) menu.getItemAtPosition(i)).getItemId() == item) {
                // Clicks each row whose id matches. The row view is taken by child index, so this
                // relies on the row being laid out as a child.
                menu.performItemClick(menu.getChildAt(i), i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savedVideosShowNewestFirstAndDeleteRemovesOne() {
        GalleryActivity gallery = gallery();
        assertEquals(2, gallery.adapter.getItemCount());
        TextView name = gallery.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name);
        // Newest first: second, added after first, sits at position 0.
        assertEquals("second", name.getText().toString());
        choose(gallery, 0, R.id.delete);
        assertEquals(1, gallery.adapter.getItemCount());
        assertEquals("first", gallery.videos.get(0).getName());
        // After the delete the media store holds two of the three registered entries, so the
        // removed video's entry is gone from it as well.
        assertEquals(2, gallery.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_data"}, null, null, null).getCount());
    }

    @Test
    public void playOpensThePlayerWhichPlaysUntilBack() {
        GalleryActivity gallery = gallery();
        // Position 1 holds first, the older clip.
        choose(gallery, 1, R.id.play);
        Intent play = shadowOf(gallery).getNextStartedActivity();
        VideoViewActivity player = Robolectric.buildActivity(VideoViewActivity.class, play).setup().get();
        // The player must play exactly the URI of the listed video and start playing when ready.
        assertEquals(Uri.parse(gallery.videos.get(1).getUri()), ((ExtractorMediaSource) player.player.getCurrentMediaSource()).getUri());
        assertTrue(player.player.getPlayWhenReady());
        player.onBackPressed();
        assertEquals(Player.STATE_IDLE, player.player.getPlaybackState());
        assertTrue(player.isFinishing());
    }

    @Test
    public void shareSendsAChooserAndBackCloses() {
        GalleryActivity gallery = gallery();
        // The menu item with id remove shares the video: it starts a chooser wrapping a send
        // intent whose stream ends in second.mp4.
        choose(gallery, 0, R.id.remove);
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("second.mp4"));
        gallery.imageViewBack.performClick();
        assertTrue(gallery.isFinishing());
    }
}
