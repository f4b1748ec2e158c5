/*
 * Asks for a merge's output name in a dialog with a one-line text field, prefilled with merge_ and
 * the current Unix time in whole seconds. Cancel goes to MergeNameCancelListener. Submit goes to
 * MergeSubmitListener, which receives this listener to reach MergeActivity and receives the field
 * to read the typed name.
 */
package lannerel.videoeditorcutter.Activities;

import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

class MergeRenameClickListener implements android.view.View.OnClickListener {
    final MergeActivity activity;

    MergeRenameClickListener(MergeActivity mergeActivity) {
        this.activity = mergeActivity;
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
        // Plain text input that capitalises the first letter of each sentence.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        editText.setLines(1);
        editText.setMaxLines(1);
        // Dividing milliseconds by 1000 gives whole seconds, e.g. 1234567 ms gives merge_1234; the
        // user may edit it before submitting.
        editText.setText("merge_" + Long.valueOf(System.currentTimeMillis() / 1000).toString());
        linearLayout.addView(editText, layoutParams);
        builder.setTitle("Set video name");
        builder.setMessage("Change Name");
        builder.setView(linearLayout);
        builder.setNegativeButton("cancel", new MergeNameCancelListener(this));
        // The button text is given before its listener, with the builder's setPositiveButton method.
        builder.setPositiveButton("Submit", new MergeSubmitListener(this, editText));
        builder.show();
    }
}
