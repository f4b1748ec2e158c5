/*
 * Shared fixtures: every media file is real, made by running ffmpeg and read by ffprobe as outside
 * processes, under the test's external storage. add lists a file in an in-memory MediaProvider set
 * up under MediaStore's authority. It also gives ShadowMediaMetadataRetriever the file's size,
 * duration and one frame under three data sources. runProgress binds ProgressBarActivity to a
 * directly built FfmpegService, replays the start the activity requested, and idles until progress
 * is 100 or -1. MediaProvider's static state is rebuilt whenever the application instance changes,
 * so each test starts with an empty store. ScanningShadow answers scan requests at once.
 */
package lannerel.videoeditorcutter.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import com.xw.repo.BubbleSeekBar;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import lannerel.videoeditorcutter.Services.FfmpegService;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/**
 * Test media: real files made with ffmpeg, a media store that lists them, their metadata for
 * MediaMetadataRetriever, and the progress screen run with FfmpegService to the job's end.
 */
final class TestMedia {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static File file(String name) {
        try {
            // FileProvider keeps the storage roots it saw first; each test has a storage of its own.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            // sCache is private, so it is opened by reflection and cleared before each file is
            // made.
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // Reflection failures fail the test as assertion errors.
            throw new AssertionError(e);
        }
        // Every test file lives in an "input" folder of the current external storage.
        File dir = new File(Environment.getExternalStorageDirectory(), "input");
        dir.mkdirs();
        return new File(dir, name);
    }

    /** A w x h video of the given length with a 440 Hz tone. */
    static File video(String name, int w, int h, int seconds) {
        File f = file(name);
        // Both lavfi sources share the same length. -shortest ends the output at the shorter of
        // the two anyway.
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=" + w + "x" + h + ":rate=25:duration=" + seconds,
                "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-shortest", "-pix_fmt", "yuv420p", f.getPath());
        return f;
    }

    static String run(String... command) {
        try {
            // stderr is merged because ffmpeg writes its diagnostics, volumedetect's included,
            // there.
            Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
            // Reading all output before waitFor keeps a full pipe from blocking the process.
            String out = new String(p.getInputStream().readAllBytes());
            // A nonzero exit fails with the process output as the message.
            assertEquals(out, 0, p.waitFor());
            return out.trim();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** ffprobe's values of the given entries, e.g. "stream=codec_type" or "format=duration". */
    static String probe(File f, String entries) {
        // csv=p=0 prints bare comma-separated values, one line per stream or section; a 320x240
        // video stream gives "320,240".
        return run("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0", f.getPath());
    }

    static double seconds(File f) {
        return Double.parseDouble(probe(f, "format=duration"));
    }

    /** Lists the file in the media store and describes it to MediaMetadataRetriever. */
    static Uri add(File f) {
        // A fresh application means a new test, so the provider's list is replaced and it is
        // installed once more.
        if (MediaProvider.owner != app()) {
            MediaProvider.owner = app();
            MediaProvider.paths = new ArrayList<>();
            Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        }
        MediaProvider.paths.add(f.getPath());
        // The id is the file's 1-based position; the third file added gets .../3, which query
        // matches by number.
        Uri uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "" + MediaProvider.paths.size());
        // Metadata goes under the content uri, the file uri and the plain path, so the lookup
        // succeeds whichever form the code opens.
        describe(DataSource.toDataSource(app(), uri), f);
        describe(DataSource.toDataSource(app(), Uri.fromFile(f)), f);
        describe(DataSource.toDataSource(f.getPath()), f);
        return uri;
    }

    private static void describe(DataSource source, File f) {
        // Only the first line is used. A first line without two values, as for a file with no
        // video size, skips the size keys.
        String[] size = probe(f, "stream=width,height").split("\\R")[0].split(",");
        if (size.length == 2) {
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, size[0]);
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, size[1]);
        }
        // A 2.0-second file gives 2000 ms.
        long millis = Math.round(seconds(f) * 1000);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + millis);
        Bitmap frame = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
        frame.eraseColor(0xff3366cc);
        // The frame sits at the middle in microseconds: 2000 * 1000 / 2 = 1,000,000.
        ShadowMediaMetadataRetriever.addFrame(source, millis * 1000 / 2, frame);
    }

    /**
     * Starts the progress screen with the intent a tool sent, runs its FfmpegService job and
     * returns the screen once the job reported 100 or -1.
     */
    static ProgressBarActivity runProgress(Intent progressIntent) {
        // The service is only created here; it receives no start until the activity has asked for
        // one.
        ServiceController<FfmpegService> service = Robolectric.buildService(FfmpegService.class).create();
        ProgressBarActivity activity = startProgress(progressIntent, service);
        // The start intent the activity sent is delivered to the built service, then cleared so
        // later checks do not see it.
        service.withIntent(shadowOf(app()).getNextStartedService()).startCommand(0, 1);
        shadowOf(app()).clearStartedServices();
        long end = System.currentTimeMillis() + 120_000;
        // progress is null until the first report. The loop idles so posted updates land, sleeps
        // 20 ms, and gives up after 120 seconds.
        while (activity.progress == null || activity.progress != 100 && activity.progress != -1) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("no end of the job");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return activity;
    }

    /** Slides the bar's thumb with the finger to the given fraction of its track. */
    static void slide(BubbleSeekBar bar, float fraction) {
        // The thumb is taken to sit inside an 8 dp margin at each end. At density 1 and width 300,
        // a fraction of 0.5 gives 8 + 0.5 * 284 = 150.
        float radius = 8 * bar.getResources().getDisplayMetrics().density;
        float x = radius + fraction * (bar.getWidth() - 2 * radius);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(0, 0, action, x, bar.getHeight() / 2f, 0);
            // The bar must consume each event, or the slide never reached it.
            assertTrue(bar.dispatchTouchEvent(event));
            event.recycle();
        }
    }

    /** Starts the progress screen bound to the given service, which runs no job until told. */
    static ProgressBarActivity startProgress(Intent progressIntent, ServiceController<FfmpegService> service) {
        // Binding to FfmpegService hands back the built service's own binder, so the activity and
        // the test drive the same instance.
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), FfmpegService.class), service.get().onBind(null));
        return Robolectric.buildActivity(ProgressBarActivity.class, progressIntent).setup().get();
    }

    /** The media store: one row per file added, newest first. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Static so that the test can fill the list the provider instance reads.
         */
        static Application owner;
        static List<String> paths;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor has exactly the requested columns.
            MatrixCursor cursor = new MatrixCursor(projection);
            String last = uri.getLastPathSegment();
            // ids run from newest to oldest, counting down from the list size.
            for (int id = paths.size(); id > 0; id--) {
                String path = paths.get(id - 1);
                // A numeric last segment matches that one id. Otherwise a row matches when its
                // path contains args[0] with the % signs removed, or always when there are no
                // args. Deleted rows, stored as null, never match by text.
                boolean match = last.matches("\\d+") ? Integer.parseInt(last) == id
                        : path != null && (args == null || path.contains(args[0].replace("%", "")));
                if (match) {
                    Object[] row = new Object[projection.length];
                    for (int i = 0; i < row.length; i++) {
                        // Only _id and _data are filled; every other requested column is null.
                        row[i] = projection[i].equals("_id") ? (Object) id : projection[i].equals("_data") ? path : null;
                    }
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // args[0] is taken to be a stored path. Removal stores null so the other rows keep
            // their ids.
            int index = paths.indexOf(args[0]);
            if (index < 0) {
                return 0;
            }
            paths.set(index, null);
            return 1;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The media scanner answers each scan with the file's uri, as the device's does. */
    @Implements(MediaScannerConnection.class)
    public static class ScanningShadow {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener callback) {
            // Each path is answered at once, on the calling thread, with its file uri.
            for (String path : paths) {
                callback.onScanCompleted(path, Uri.fromFile(new File(path)));
            }
        }
    }
}
