/*
 * Builds and shows a naming dialog for the side-by-side output. It holds one single-line text
 * field in a vertical layout, filled with a default name, and its Cancel and Submit buttons go to
 * the two listeners of this package.
 */
package lannerel.videoeditorcutter.Activities;

import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

class RenameDialogClickListener implements View.OnClickListener {

    final SideBySideActivity activity;

    RenameDialogClickListener(SideBySideActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LinearLayout li = new LinearLayout(activity);
        li.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The margins are raw pixels: 50 on each side and 100 below.
        lparams.setMargins(50, 0, 50, 100);
        final EditText text = new EditText(activity);
        text.setLayoutParams(lparams);
        text.setGravity(Gravity.TOP | Gravity.START);
        text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        text.setLines(1);
        text.setMaxLines(1);
        // The default name is "side_" followed by the current time in whole seconds; for example,
        // 1234567 ms gives side_1234.
        text.setText("side_" + Long.valueOf(System.currentTimeMillis() / 1000).toString());
        li.addView(text, lparams);
        builder.setTitle("New Name ");
        builder.setMessage("Change video name");
        builder.setView(li);
        builder.setNegativeButton("cancel", new RenameDialogDismissListener(this));
        // The field itself goes to the submit listener, so the name is read only when Submit is
        // pressed.
        builder.setPositiveButton("Submit", new RenameSubmitListener(this,text));
        builder.show();
    }
}
