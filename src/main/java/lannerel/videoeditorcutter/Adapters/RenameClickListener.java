/*
 * Opens a rename dialog for a conversion list row. The dialog holds a single-line text field in a
 * padded vertical layout. Cancel dismisses it, and Submit passes the row's item and the typed name
 * on. This listener keeps the row's holder and adapter, so the submit handler can read the
 * position and context when the button is pressed.
 */
package lannerel.videoeditorcutter.Adapters;

import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

class RenameClickListener implements View.OnClickListener {

    final ConversionListAdapter.ConversionViewHolder holder;

    final ConversionListAdapter adapter;

    RenameClickListener(ConversionListAdapter.ConversionViewHolder holder, ConversionListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(adapter.context);
        LinearLayout linearLayout = new LinearLayout(adapter.context);

        linearLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Margins are in pixels: 50 on the left and right and 100 below, which keeps the field off
        // the dialog edges and buttons.
        params.setMargins(50, 0, 50, 100);

        EditText editText = new EditText(adapter.context);

        editText.setLayoutParams(params);

        editText.setGravity(Gravity.TOP | Gravity.START);

        // A text field that starts each sentence with a capital.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

        // Setting both lines and max lines to 1 keeps the field one row high even for long names.
        editText.setLines(1);

        editText.setMaxLines(1);

        // The same params are passed to addView, so the margins apply inside the linear layout.
        linearLayout.addView(editText, params);

        // Sets the dialog's texts through the builder's setTitle and setMessage methods.
        alertDialog.setTitle("New Name ");
        alertDialog.setMessage("Change video name");

        alertDialog.setView(linearLayout);

        alertDialog.setNegativeButton("Cancel", new DismissClickListener(this));

        alertDialog.setPositiveButton("Submit", new SubmitClickListener(this, editText));

        alertDialog.show();
    }
}
