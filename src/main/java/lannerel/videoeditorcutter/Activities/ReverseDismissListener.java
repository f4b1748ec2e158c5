/*
 * Closes the reverse naming dialog when its button is pressed. The stored activity reference is
 * never read here.
 */
package lannerel.videoeditorcutter.Activities;

import android.content.DialogInterface;

class ReverseDismissListener implements DialogInterface.OnClickListener
{
    final ReverseActivity activity;

    ReverseDismissListener(ReverseActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
