/*
 * Starts a merge once a name is submitted. It stores the name on MergeActivity, takes the largest
 * width and the largest height among the clips' WxH size strings, and passes both to
 * MergeActivity.setCanvasSize. If commandLine is set after that, it opens ProgressBarActivity with
 * the duration, command and output path and dismisses the dialog; otherwise nothing starts.
 */
package lannerel.videoeditorcutter.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Collections;

class MergeSubmitListener implements DialogInterface.OnClickListener {
    final EditText input;
    final MergeRenameClickListener owner;

    MergeSubmitListener(MergeRenameClickListener mergeRenameClickListener, EditText editText) {
        this.owner = mergeRenameClickListener;
        this.input = editText;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        this.owner.activity.outputName = this.input.getText().toString();
        ArrayList<Integer> widths = new ArrayList<>();
        ArrayList<Integer> heights = new ArrayList<>();
        for (int index = 0; index < this.owner.activity.sizes.size(); index++) {
            // Each entry must look like 1280x720. The two maxima are taken separately, so sizes
            // 1280x720 and 720x1280 give a 1280 by 1280 canvas. An empty sizes list makes
            // Collections.max throw.
            String[] split = this.owner.activity.sizes.get(index).split("x");
            widths.add(Integer.parseInt(split[0]));
            heights.add(Integer.parseInt(split[1]));
        }
        int width = Collections.max(widths);
        int height = Collections.max(heights);
        MergeActivity.setCanvasSize(this.owner.activity, width, height);
        // commandLine is checked only after setCanvasSize has run.
        if (this.owner.activity.commandLine != null) {
            Intent intent = new Intent(this.owner.activity, ProgressBarActivity.class);
            intent.putExtra("duration", this.owner.activity.duration);
            intent.putExtra("command", this.owner.activity.commandLine);
            intent.putExtra("type", "nonsticker");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("destination", this.owner.activity.outputFile.getAbsolutePath());
            this.owner.activity.startActivity(intent);
            dialogInterface.dismiss();
        }
    }
}
