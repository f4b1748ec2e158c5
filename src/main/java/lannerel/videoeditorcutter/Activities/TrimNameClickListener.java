/*
 * Asks for the trimmed video's name in a dialog with one text field, prefilled with trim_ and the
 * current time in whole seconds. Cancel is handled by TrimNameCancelListener. Submit is handled by
 * TrimSubmitListener, which receives this listener to reach TrimActivity and receives the field to
 * read the name.
 */
package lannerel.videoeditorcutter.Activities;

import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

class TrimNameClickListener implements android.view.View.OnClickListener {
    final TrimActivity activity;

    TrimNameClickListener(TrimActivity trimActivity) {
        this.activity = trimActivity;
    }

    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        LinearLayout linearLayout = new LinearLayout(this.activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels: 50 on each side and 100 below the field.
        layoutParams.setMargins(50, 0, 50, 100);
        EditText editText = new EditText(this.activity);
        editText.setLayoutParams(layoutParams);
        editText.setGravity(Gravity.START | Gravity.TOP);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        editText.setLines(1);
        editText.setMaxLines(1);
        // E.g. 1234567 ms gives trim_1234; the user may change it before submitting.
        editText.setText("trim_" + Long.valueOf(System.currentTimeMillis() / 1000).toString());
        linearLayout.addView(editText, layoutParams);
        builder.setTitle("Set video name");
        builder.setMessage("Enter Video name");
        builder.setView(linearLayout);
        builder.setNegativeButton("cancel", new TrimNameCancelListener(this));
        builder.setPositiveButton("Submit", new TrimSubmitListener(this, editText));
        builder.show();
    }
}
