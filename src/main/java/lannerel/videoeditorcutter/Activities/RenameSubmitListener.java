/*
 * Handles Submit in the side-by-side naming dialog. When a second video has been picked, it builds
 * the merge command from the typed name and opens the progress screen with the command, the
 * destination and the longer of the two durations. Otherwise it asks the user to upload a second
 * video.
 */
package lannerel.videoeditorcutter.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

class RenameSubmitListener implements DialogInterface.OnClickListener
{
    final RenameDialogClickListener outer;
    final EditText text;

    RenameSubmitListener(RenameDialogClickListener outer, EditText text)
    {
        this.outer  = outer;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //side by side
        String name = text.getText().toString();
        // Without a picked second video, no command is built and no screen opens.
        if (null != outer.activity.pickedUri) {
            // buildMergeCommand runs first, and ffmpegArgs and outputPath are read into the extras
            // only after it returns.
            outer.activity.buildMergeCommand(name);
            Intent progressIntent = new Intent(outer.activity, ProgressBarActivity.class);
            progressIntent.putExtra("command", outer.activity.ffmpegArgs);
            progressIntent.putExtra("destination", outer.activity.outputPath);
            progressIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The type extra here is "nonsticker", where the reverse screens send "reverse".
            progressIntent.putExtra("type", "nonsticker");
            Log.d("video1","Duration of 1st video: "+ outer.activity.duration);
            Log.d("video2","Duration of 2nd video: "+ outer.activity.pickedDuration);
            // The longer of the two durations is used; for example 30 and 45 gives 45. Equal
            // values use the first.
            if(outer.activity.duration>outer.activity.pickedDuration){
                // The duration goes in as the field's own type, where the reverse screens pass it
                // as a String.
                progressIntent.putExtra("duration",outer.activity.duration);
            } else if(outer.activity.duration<outer.activity.pickedDuration){
                progressIntent.putExtra("duration",outer.activity.pickedDuration);
            } else{
                progressIntent.putExtra("duration",outer.activity.duration);
            }

            outer.activity.startActivity(progressIntent);
        } else {
            Toast.makeText(outer.activity.getApplicationContext(), "Please upload second video", Toast.LENGTH_LONG).show();
        }
    }
}
