package lannerel.videoeditorcutter.Activities;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Prompts for the output name of the volume-adjusted export.
 */
class AudioRenameClickListener implements View.OnClickListener {
    final IncreaseAudioActivity activity;

    AudioRenameClickListener(IncreaseAudioActivity increaseAudioActivity) {
        this.activity = increaseAudioActivity;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        LinearLayout linearLayout = new LinearLayout(this.activity);
        linearLayout.setOrientation(1);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.setMargins(50, 0, 50, 100);
        EditText editText = new EditText(this.activity);
        editText.setLayoutParams(layoutParams);
        editText.setGravity(8388659);
        editText.setInputType(16385);
        editText.setLines(1);
        editText.setMaxLines(1);
        // Default is vaudio_ plus epoch seconds, e.g. vaudio_1700000000.
        editText.setText("vaudio_" + Long.valueOf(System.currentTimeMillis() / 1000).toString());
        linearLayout.addView(editText, layoutParams);
        builder.setTitle("Set video name");
        builder.setMessage("Change Name");
        builder.setView(linearLayout);
        builder.setNegativeButton("cancel", new RenameCancelListener(this));
        builder.setPositiveButton("Submit", new RenameSubmitListener2(this, editText));
        builder.show();
    }
}
