/*
 * Handles the reverse screen's name submission. It stores the typed text as both the path and the
 * output name. Then duration and frame size decide whether to reverse at once, compress first, or
 * refuse.
 */
package lannerel.videoeditorcutter.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

class ReverseRenameSubmitListener implements DialogInterface.OnClickListener
{
    final ReverseActivity activity;
    final EditText text;

    ReverseRenameSubmitListener(ReverseActivity activity, EditText text)
    {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.videoPath = text.getText().toString();
        activity.outputName = text.getText().toString();
        dialog.dismiss();
        // sizeParts must hold numeric width and height at indexes 0 and 1. A non-number throws
        // NumberFormatException here, after the dialog is already dismissed.
        int width = Integer.parseInt(activity.sizeParts[0]);
        int height = Integer.parseInt(activity.sizeParts[1]);
        //Reverse
        if(activity.duration <= 180) {
            // One side under 720 is enough for the direct path. So 1280x640 goes straight to
            // reversing, while 1280x720 goes to compression.
            if (width < 720 || height < 720) {
                activity.runReverse(activity.videoPath,false);
                // release() is called on the player before leaving for the progress screen.
                activity.player.release();
                Intent intent = new Intent(activity, ProgressBarActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("destination", activity.outputPath);
                // The direct path sends the original input path, not a temporary file.
                intent.putExtra("path", activity.inputPath);
                intent.putExtra("isAudioReverse", activity.checkBoxAudio.isChecked());
                intent.putExtra("command", activity.ffmpegArgs);
                intent.putExtra("type", "reverse");
                intent.putExtra("duration", String.valueOf(activity.duration));
                activity.startActivity(intent);
            } else {
                // Clips at 720 or more on both sides go to compressTempVideo instead of opening
                // the progress screen here.
                activity.compressTempVideo();
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), "Sorry, you cannot reverse video greater than 3 minutes", Toast.LENGTH_LONG).show();
        }
    }
}
