package lannerel.videoeditorcutter.Activities;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Submit button of the back control's name dialog: converts to mp4 under the typed name.
 */
class ConversionNameSubmitListener implements DialogInterface.OnClickListener {
    final ConversionActivity activity;
    final EditText text;

    ConversionNameSubmitListener(ConversionActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Always the first entry of formats, named mp4 by the class comment; formats must not be
        // empty.
        activity.convert(activity.formats.get(0), text.getText().toString());
    }
}
