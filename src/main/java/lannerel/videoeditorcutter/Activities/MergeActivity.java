package lannerel.videoeditorcutter.Activities;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import core.video.helper.touch.DragStartListener;
import core.video.helper.touch.ItemTouchCallback;
import core.video.model.VideoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import helper.media.util.OutputPathBuilder;
import lannerel.videoeditorcutter.Adapters.RecyclerListAdapter;
import lannerel.videoeditorcutter.R;

/**
 * Joins clips one after the other with ffmpeg. Clips are added from the gallery, reordered by drag
 * and played or deleted from their menu; each keeps its content uri, so the command follows the
 * list's current order.
 */
public class MergeActivity extends AppCompatActivity implements DragStartListener {

    /**
     * Request code that ties onActivityResult to the gallery pick made in startMerge.
     */
    static final int PICK_VIDEO = 101;

    /**
     * The rows shown and reordered by the adapter; setCanvasSize reads each clip's uri from here,
     * so this order is the output order.
     */
    ArrayList<VideoItem> items = new ArrayList<>();

    RecyclerListAdapter adapter;

    ItemTouchHelper touchHelper;

    /** File path of each added clip. */
    ArrayList<String> clipNames = new ArrayList<>();

    /** "WxH" of each added clip. */
    ArrayList<String> sizes = new ArrayList<>();

    /** Whole seconds of each added clip. */
    ArrayList<Integer> seconds = new ArrayList<>();

    /** Total seconds of the added clips. */
    int duration;

    String[] commandLine;

    File outputFile;

    String outputName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merge);

        RecyclerView recyclerView = findViewById(R.id.recyclerViewMerge);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerListAdapter(this, this, items);
        recyclerView.setAdapter(adapter);
        // Registered before the first clip is added, so every later move or removal reaches
        // MergeClipObserver.
        adapter.registerAdapterDataObserver(new MergeClipObserver(this));
        // Drag and swipe are handled by ItemTouchCallback; onStartDrag lets a row begin a drag.
        touchHelper = new ItemTouchHelper(new ItemTouchCallback(adapter));
        touchHelper.attachToRecyclerView(recyclerView);

        findViewById(R.id.backMerge).setOnClickListener(new MergeBackClickListener(this));
        findViewById(R.id.addMerge).setOnClickListener(new MergeStartClickListener(this));
        findViewById(R.id.saveMerge).setOnClickListener(new MergeRenameClickListener(this));

        // The screen opens with the clip from the "uri" extra, and a missing extra makes Uri.parse
        // throw.
        addClip(Uri.parse(getIntent().getStringExtra("uri")));
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        touchHelper.startDrag(viewHolder);
    }

    /**
     * Picks another clip from the gallery; onActivityResult adds it.
     */
    void startMerge() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, PICK_VIDEO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without data, adds nothing.
        if (requestCode == PICK_VIDEO && resultCode == Activity.RESULT_OK && data != null) {
            addClip(data.getData());
        }
    }

    /**
     * Appends one entry to each list, at the same index as the new row in items. A 12 s clip added
     * after a 30 s one makes duration 42.
     */
    void addClip(Uri uri) {
        String path = OutputPathBuilder.getPath(this, uri);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(this, uri);
        // A size missing from the metadata is stored as "nullxnull".
        sizes.add(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) + "x"
                + retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        OutputPathBuilder.release(retriever);
        clipNames.add(path);
        seconds.add(OutputPathBuilder.getDuration(this, uri));
        duration += seconds.get(seconds.size() - 1);

        VideoItem item = new VideoItem();
        item.setUri(uri.toString());
        // Can be null when no frame can be read from the file.
        item.setThumbnail(ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND));
        items.add(item);
        // Only the new row is bound, not the whole list.
        adapter.notifyItemInserted(items.size() - 1);
    }

    /**
     * Play/Delete menu for a clip; position must index clips.
     */
    public void showItemOptions(ArrayList<VideoItem> clips, int position) {
        CharSequence[] options = {"Play", "Delete"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select an option");
        // The listener gets the clicked clip and its position, so Play and Delete act on that
        // clip.
        builder.setItems(options, new MergeItemMenuListener(this, options, clips.get(position), clips, position));
        builder.create().show();
    }

    /**
     * Builds the command that fits every clip, in the list's order, into a width x height canvas
     * (scaled keeping its shape, centred on black) and joins them with their sound into
     * VEditor/outputName.mp4. Every clip is set to 30 fps: the concat filter gives no frame rate to
     * clips of different rates, and the encoder then repeats frames without end. With no clip
     * left, commandLine stays null.
     */
    static void setCanvasSize(MergeActivity activity, int width, int height) {
        // Reset first, so an empty list never leaves an earlier command in place.
        activity.commandLine = null;
        if (activity.items.isEmpty()) {
            return;
        }
        File folder = new File(Environment.getExternalStorageDirectory() + "/VEditor");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // outputName must be set before this call; a null name gives "null.mp4".
        activity.outputFile = new File(folder, activity.outputName + ".mp4");

        List<String> args = new ArrayList<>();
        args.add("ffmpeg");
        StringBuilder filter = new StringBuilder();
        StringBuilder concatInputs = new StringBuilder();
        for (int i = 0; i < activity.items.size(); i++) {
            args.add("-i");
            args.add(OutputPathBuilder.getPath(activity, Uri.parse(activity.items.get(i).getUri())));
            // For clip 0 on a 1280x720 canvas:
            // "[0:v]scale=1280:720:force_original_aspect_ratio=decrease,pad=1280:720:(ow-iw)/2:(oh-ih)/2,setsar=1,fps=30[v0];".
            // A 640x480 clip scales to 960x720 and gets a 160 px black bar on each side.
            filter.append("[").append(i).append(":v]scale=").append(width).append(":").append(height)
                    .append(":force_original_aspect_ratio=decrease,pad=").append(width).append(":").append(height)
                    .append(":(ow-iw)/2:(oh-ih)/2,setsar=1,fps=30[v").append(i).append("];");
            // concat takes its segments as video then audio per clip, so every clip needs an audio
            // stream for its [i:a] to match.
            concatInputs.append("[v").append(i).append("][").append(i).append(":a]");
        }
        // With two clips the tail is "[v0][0:a][v1][1:a]concat=n=2:v=1:a=1[v][a]".
        filter.append(concatInputs).append("concat=n=").append(activity.items.size()).append(":v=1:a=1[v][a]");
        // ultrafast gives up file size for encoding speed.
        args.addAll(Arrays.asList("-filter_complex", filter.toString(), "-map", "[v]", "-map", "[a]",
                "-preset", "ultrafast", activity.outputFile.getAbsolutePath()));
        activity.commandLine = args.toArray(new String[0]);
    }
}
