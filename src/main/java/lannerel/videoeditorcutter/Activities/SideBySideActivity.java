/*
 * Lines up two videos side by side with FFmpeg. onCreate adds the launching video, and the add
 * button picks another from the gallery. Each addVideo call appends a file path to inputPaths and
 * a thumbnail item to videoItems, shown in a two-column grid. buildMergeCommand then turns those
 * paths and the volumes held in ProgressConfig into ffmpegArgs, writing to VEditor/<name>.mp4.
 */
package lannerel.videoeditorcutter.Activities;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;

import butterknife.ButterKnife;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import helper.media.core.ImageItem;
import helper.media.core.ProgressConfig;
import helper.media.util.BlurredBitmapHolder;
import helper.media.util.OutputPathBuilder;
import lannerel.videoeditorcutter.Adapters.SideBySideAdapter;
import lannerel.videoeditorcutter.R;

public class SideBySideActivity extends android.support.v7.app.AppCompatActivity {

    /**
     * File paths in the order added; buildInputArgs turns them into the -i inputs, so index 0 is
     * the launching video.
     */
    ArrayList<String> inputPaths;

    ImageView back;

    ImageView save;

    ImageView addvideo;

    Uri inputUri;

    /**
     * Durations from OutputPathBuilder for the launching and picked videos; pickedDuration stays 0
     * until a pick succeeds.
     */
    int duration = 0, pickedDuration = 0;

    Uri pickedUri;

    /**
     * Grid items kept in step with inputPaths; the adapter is rebuilt over this list on each add.
     */
    ArrayList<ImageItem> videoItems = new ArrayList<>();

    ImageView bgblur;

    RecyclerView recyclerview;

    SideBySideAdapter adapter;

    RecyclerView.LayoutManager layoutManager;

    String[] ffmpegArgs;

    String outputPath, outputDir;

    private void readIntentUri() {
        String uri = getIntent().getStringExtra("uri");
        inputUri = Uri.parse(uri);

    }

    private void loadBlurredBackground() {
        Bitmap bitmap = BlurredBitmapHolder.getInstance().getBitmap();
        if (bitmap != null) {
            bgblur.setImageBitmap(bitmap);
        }
    }

    private void setClickListeners() {
        back.setOnClickListener(new SideBySideClickListener(this));
        addvideo.setOnClickListener(new AddSecondVideoClickListener(this));
        save.setOnClickListener(new RenameDialogClickListener(this));
    }

    private void setupRecyclerView() {
        layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_side_by_side);
        ButterKnife.bind(this);
        inputPaths = new ArrayList<>();
        setupRecyclerView();
        readIntentUri();
        duration = OutputPathBuilder.getDuration(this, this.inputUri);
        // The launching video goes in first and becomes input 0 of the command.
        addVideo(inputUri);
        loadBlurredBackground();
        setClickListeners();
    }
    final void pickVideo() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, so nothing is added.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            this.pickedUri = data.getData();
            this.pickedDuration = OutputPathBuilder.getDuration(this, pickedUri);
            addVideo(this.pickedUri);
        }
    }

    public List<String> buildInputArgs() {
        List<String> inputArgs = new ArrayList<>();
        inputArgs.add("ffmpeg");
        // Two paths give [ffmpeg, -i, p0, -i, p1], and this input order fixes the [0] and [1]
        // labels used in the filter.
        for (int i = 0; i < this.inputPaths.size(); i++) {
            inputArgs.add("-i");
            inputArgs.add(this.inputPaths.get(i));
        }
        return inputArgs;
    }

    public ArrayList<String> getVideoSize(Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(this, uri);
        // Integer.valueOf throws when width or height metadata is missing.
        Integer width = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        Integer height = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        OutputPathBuilder.release(retriever);
        ArrayList<String> widthHeightArr = new ArrayList<>();
        // Returned as strings with the width first, e.g. 1280 and 720 give ["1280", "720"], ready
        // to splice into the filter text.
        widthHeightArr.add("" + width);
        widthHeightArr.add("" + height);
        return widthHeightArr;
    }

    void buildMergeCommand(String videoName) {
        MergeActivity mergeVideoActivity = new MergeActivity();
        ProgressConfig config = ProgressConfig.getInstance();
        float volume_1st = config.getFirstVolume();
        float volume_2nd = config.getSecondVolume();
        Log.d("volume_first", "1st volume = " + volume_1st + " \nVolume 2nd: " + volume_2nd);
        File folder = new File(Environment.getExternalStorageDirectory() + "/VEditor");

        if (!folder.exists()) {
            folder.mkdir();
        }
        this.outputDir = folder.getAbsolutePath();

        File mediaFile = new File(folder, videoName + ".mp4");

        this.outputPath = mediaFile.getAbsolutePath();
        // The inputs come first, and the filter, maps, preset and output path are appended after
        // them in that order.
        List<String> listArgs = buildInputArgs();
        listArgs.add("-filter_complex");
        // Both the width and the height come from the launching video only.
        ArrayList<String> sideBySideVideosSizes = getVideoSize(inputUri);
        String width1 = sideBySideVideosSizes.get(0);
        String height1 = getVideoSize(inputUri).get(1);

        // For video, a 0.1-second colour canvas is scaled to input 0 and then rescaled against
        // input 1 to width width1+iw and height max(height1, ih). Input 0 is overlaid at 0:0 and
        // input 1 at W-w, flush right, then setsar=1 is applied. For audio, stream 1 of each input
        // is taken as audio and scaled by its volume. The two are mixed by amix for the longer
        // duration, then doubled.
        listArgs.add("color=d=0.1[c]; [c][0]scale2ref[c][v1];"
                + "[c][1]scale2ref=w=(" + width1 + "+iw):h='max(" + height1 + ",ih)'[c][v2]; [c][v1]overlay=0:0[ol-vid1];"
                + "[ol-vid1][v2]overlay=W-w:0,setsar=1[vid]; [0:1]volume=" + volume_1st + "[a1]; [1:1]volume=" + volume_2nd + "[a2]; [a1][a2]amix=inputs=2:duration=longest:dropout_transition=1[aa],"
                + "[aa]volume=2[aud]");
        listArgs.add("-map");
        listArgs.add("[vid]");
        listArgs.add("-map");
        listArgs.add("[aud]");
        listArgs.add("-preset");
        listArgs.add("ultrafast");
        listArgs.add(mediaFile.getAbsolutePath());
        ffmpegArgs = new String[listArgs.size()];
        for (int j = 0; j < listArgs.size(); j++) {
            ffmpegArgs[j] = listArgs.get(j);
        }
    }

    public void addVideo(Uri uri) {
        // The path and the thumbnail are added together, which keeps inputPaths and videoItems at
        // the same indexes.
        this.inputPaths.add(OutputPathBuilder.getPath(this, uri));
        String bitLocation = "_data";
        String[] filePathColumn = {bitLocation};
        // The uri must resolve through the content resolver to a row with a _data column, because
        // the thumbnail is made from that file path.
        Cursor cursor = getContentResolver().query(uri,
                filePathColumn, null, null, null);
        cursor.moveToFirst();
        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        String picturePath = cursor.getString(columnIndex);
        cursor.close();
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(picturePath, MediaStore.Video.Thumbnails.MICRO_KIND);
        ImageItem item = new ImageItem();
        item.setUri(uri);
        item.setThumbnail(bitmap);
        item.setVolume((float) 1.0);
        videoItems.add(item);
        // A fresh adapter over the whole list is set on each add, so the grid shows all items.
        adapter = new SideBySideAdapter(this, videoItems);
        recyclerview.setAdapter(adapter);
    }

    /**
     * Play/Delete menu for a grid item; position must index videos.
     */
    public void showItemOptions(ArrayList<ImageItem> videos, int position) {
        CharSequence[] items = {"Play", "Delete"};
        final ImageItem listItem = videos.get(position);
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle("Select an option");
        builder.setItems(items, new VideoOptionsListener(this, items, listItem, videos, position));

        builder.create().show();
    }


    /**
     * Asks for the output name, as the save icon does.
     */
    void showNameDialog() {
        // Reuses the save icon's listener by calling its onClick directly with save as the view.
        new RenameDialogClickListener(this).onClick(save);
    }
}
