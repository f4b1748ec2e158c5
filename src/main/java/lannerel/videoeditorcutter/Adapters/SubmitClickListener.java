/*
 * Submit handler for the rename dialog. It reads the typed name and the row's stored path, then
 * asks the conversion activity to convert that path under the new name.
 */
package lannerel.videoeditorcutter.Adapters;

import android.content.DialogInterface;
import android.widget.EditText;

import lannerel.videoeditorcutter.Activities.ConversionActivity;

class SubmitClickListener implements DialogInterface.OnClickListener {

    final RenameClickListener owner;

    final EditText text;

    SubmitClickListener(RenameClickListener owner, EditText text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = text.getText().toString();
        // The position is read at press time, and the context must be a ConversionActivity for the
        // cast below.
        String path = owner.adapter.items.get(owner.holder.getAdapterPosition());
        ((ConversionActivity) owner.adapter.context).convert(path, name);
    }
}
