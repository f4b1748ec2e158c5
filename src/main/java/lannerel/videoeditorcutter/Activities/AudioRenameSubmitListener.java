/*
 * Runs when the rename dialog's Submit is pressed. It stores the typed name on
 * IncreaseAudioActivity, creates the output file for it, stops the music and starts
 * ProgressBarActivity with duration, command, type and destination. It then finishes the activity
 * and dismisses the dialog.
 */
package lannerel.videoeditorcutter.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

class AudioRenameSubmitListener implements DialogInterface.OnClickListener {
    final EditText nameInput;
    final AudioRenameClickListener parent;

    AudioRenameSubmitListener(AudioRenameClickListener audioRenameClickListener, EditText editText) {
        this.parent = audioRenameClickListener;
        this.nameInput = editText;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.parent.activity.outputName = this.nameInput.getText().toString();
        // createOutputFile runs before destinationFile is read for the destination extra below.
        this.parent.activity.createOutputFile(this.parent.activity.outputName);
        Intent intent = new Intent(this.parent.activity, ProgressBarActivity.class);
        // The music stops before the next screen starts, so it does not keep playing behind it.
        this.parent.activity.mediaPlayer.stop();
        intent.putExtra("duration", this.parent.activity.duration);
        intent.putExtra("command", this.parent.activity.command);
        intent.putExtra("type", "nonsticker");
        intent.putExtra("destination", this.parent.activity.destinationFile.getAbsolutePath());
        this.parent.activity.startActivity(intent);
        this.parent.activity.finish();
        dialogInterface.dismiss();
    }
}
