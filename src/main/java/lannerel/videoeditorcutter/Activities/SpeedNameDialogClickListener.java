/*
 * Opens the name dialog for saving a speed-changed video, with one single-line field prefilled
 * with a timestamp name. Cancel is handled by SpeedNameCancelListener, and Submit hands the field
 * to SpeedNameSubmitListener.
 */
package lannerel.videoeditorcutter.Activities;

import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

class SpeedNameDialogClickListener implements View.OnClickListener {
    final SpeedActivity activity;

    SpeedNameDialogClickListener(SpeedActivity speedActivity) {
        this.activity = speedActivity;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        LinearLayout linearLayout = new LinearLayout(this.activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels: 50 on each side and 100 below.
        layoutParams.setMargins(50, 0, 50, 100);
        EditText editText = new EditText(this.activity);
        editText.setLayoutParams(layoutParams);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        editText.setLines(1);
        editText.setMaxLines(1);
        // The default text is video_ plus epoch seconds; for example 1234567 ms gives video_1234.
        editText.setText("video_" + Long.valueOf(System.currentTimeMillis() / 1000).toString());
        linearLayout.addView(editText, layoutParams);
        builder.setTitle("Set video name");
        builder.setMessage("Enter Name");
        builder.setView(linearLayout);
        builder.setNegativeButton("cancel", new SpeedNameCancelListener(this));
        // The field is passed, not its text, so whatever it holds when Submit is pressed is what
        // gets read.
        builder.setPositiveButton("Submit", new SpeedNameSubmitListener(this, editText));
        builder.show();
    }
}
