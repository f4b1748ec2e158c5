package lannerel.videoeditorcutter.Activities;

import android.util.Log;
import android.view.View;

/**
 * Asks for confirmation before stopping; the stop itself happens only in
 * StopProcessingDialogListener.
 */
class CancelProcessingClickListener implements View.OnClickListener {

    final ProgressBarActivity activity;

    CancelProcessingClickListener(ProgressBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
                    Log.d("clicked","true_cancel");
                    c.a.a.l.a_2 dialog = new c.a.a.l.a_2(activity);
                    dialog.d("Processing");
                    dialog.a("Do you want to stop the processing ?");
                    dialog.a(new StopProcessingDialogListener(this));
                    dialog.c("Yes");
                    dialog.b("No");
                    // Shows the dialog; there is no cancel on this tap alone.
                    dialog.c();
                }
}
