/*
 * Lists three output formats for the video given as the "uri" extra and turns a chosen format and
 * file name into an ffmpeg argument array for ProgressBarActivity. onCreate binds the views,
 * parses the URI, fills the list adapter, which receives this activity, and hooks up the back
 * button. convert lowercases the name, makes sure the VEditor and VEditor/MP3 folders exist, and
 * resolves the source to a file path and a duration through OutputPathBuilder. It then starts
 * ProgressBarActivity with the command, the duration, the destination and a "nonsticker" type.
 */
package lannerel.videoeditorcutter.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import java.io.File;
import java.util.ArrayList;

import helper.media.util.OutputPathBuilder;
import lannerel.videoeditorcutter.Adapters.ConversionListAdapter;
import lannerel.videoeditorcutter.R;

public class ConversionActivity extends AppCompatActivity {

    /**
     * Rebuilt on each convert call and passed as the "command" extra: the ffmpeg name first, then
     * its arguments.
     */
    String[] command;

    ImageView backImg;

    ConversionListAdapter formatAdapter;

    ArrayList<String> formats;

    RecyclerView recyclerView;

    Uri sourceUri;

    String outputName;

    private void readSourceUri() {
        Intent intent = this.getIntent();
        String uri = intent.getStringExtra("uri");
        // Expects a "uri" string extra naming the source video.
        sourceUri = Uri.parse(uri);
    }

    private void setupBackButton() {
        backImg.setOnClickListener(new ConversionClickListener(this));
    }

    private void setupFormats() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setHasFixedSize(true);
        formats = new ArrayList<>();
        // The list shows these strings in this order; convert treats "mp3" as audio extraction and
        // any other entry as a container change.
        formats.add("mp4");
        formats.add("mov");
        formats.add("mp3");
        formatAdapter = new ConversionListAdapter(this, formats, this);
        recyclerView.setAdapter(formatAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversion);
        ButterKnife.bind(this);
        readSourceUri();
        setupFormats();
        setupBackButton();
    }

    public void convert(String format, String outputFileName) {
        // An empty name shows a toast and creates nothing; a name made only of spaces still passes
        // this check.
        if (!outputFileName.equals("")) {
            File fileSource = new File(Environment.getExternalStorageDirectory() + "/VEditor");
            if (!fileSource.exists()) {
                // mkdir creates only VEditor itself; the MP3 folder below uses mkdirs, which also
                // creates missing parents.
                fileSource.mkdir();
            }
            File filePath = new File(fileSource, "/MP3");
            if (!filePath.exists()) {
                filePath.mkdirs();
            }
            outputName = outputFileName;
            // Lowercased, so "Clip" and "clip" name the same file: "Clip" with mp3 gives
            // VEditor/MP3/clip.mp3, and with mov it gives VEditor/clip.mov.
            outputName = outputName.toLowerCase();
            File fileDestination;
            String videoPath = OutputPathBuilder.getPath(this, sourceUri);
            // When the source cannot be resolved, the path is empty and convert returns without
            // starting anything or showing a message.
            if (!videoPath.equals("")) {
                if (format.equals("mp3")) {
                    // In the command, -vn drops the video stream and -ab 256k sets the audio
                    // bitrate, so the mp3 holds only the soundtrack.
                    fileDestination = new File(filePath, outputName + "." + format);
                    //audio only
                    command =  new String[]{"ffmpeg", "-i", videoPath, "-vn", "-ab", "256k", fileDestination.getAbsolutePath()};
                    int duration = OutputPathBuilder.getDuration(this, sourceUri);
                    Intent intent = new Intent(ConversionActivity.this, ProgressBarActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing
                    // ProgressBarActivity in the task instead of stacking a second one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("duration", duration);
                    intent.putExtra("command", command);
                    intent.putExtra("type", "nonsticker");
                    intent.putExtra("destination",fileDestination.getAbsolutePath());
                    startActivity(intent);
                } else {
                    // Other formats go straight into VEditor, and ffmpeg picks the output
                    // container from the destination's extension.
                    fileDestination = new File(fileSource, outputName + "." + format);
                    //convert to the chosen container format
                    command =  new String[]{"ffmpeg", "-i", videoPath, fileDestination.getAbsolutePath()};
                    int duration = OutputPathBuilder.getDuration(this, sourceUri);
                    Intent intent = new Intent(ConversionActivity.this, ProgressBarActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("duration", duration);
                    intent.putExtra("command", command);
                    intent.putExtra("type", "nonsticker");
                    intent.putExtra("destination",fileDestination.getAbsolutePath());
                    startActivity(intent);
                }
            }
        } else {
            Toast.makeText(getApplicationContext(), "Please enter a valid file name", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Asks for a name and converts to mp4, the first format of the list.
     */
    final void showNameDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels: 50 on the left and right and 100 below the field.
        params.setMargins(50, 0, 50, 100);
        EditText editText = new EditText(this);
        editText.setLayoutParams(params);
        editText.setLines(1);
        editText.setMaxLines(1);
        // The default name uses whole seconds, so a clock of 1234567 ms gives "convert_1234".
        editText.setText("convert_" + System.currentTimeMillis() / 1000);
        linearLayout.addView(editText, params);
        builder.setTitle("New Name ");
        builder.setMessage("Change video name");
        builder.setView(linearLayout);
        // A null listener still closes the dialog when pressed, and no conversion starts.
        builder.setNegativeButton("Cancel", null);
        // The submit listener gets the EditText so it can read the name at the moment the button
        // is pressed.
        builder.setPositiveButton("Submit", new ConversionNameSubmitListener(this, editText));
        builder.show();
    }
}
