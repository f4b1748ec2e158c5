package lannerel.videoeditorcutter.Activities;

import android.content.Intent;
import android.view.View;

/**
 * Back/continue handler on the progress screen: a finished edit gets a confirmation dialog, a
 * draft goes straight to the picker.
 */
class ContinueEditClickListener implements View.OnClickListener {

    final ProgressBarActivity activity;

    ContinueEditClickListener(ProgressBarActivity activity) {
        this.activity = activity;

    }
    @Override
    public void onClick(View v) {
        if (!activity.isDraft) {
            c.a.a.l.a_2 dialogBuilder = new c.a.a.l.a_2(activity);
            dialogBuilder.d("VEditor");
            dialogBuilder.a("Do you want to continue editing this video?");
            dialogBuilder.a(new ContinueEditDialogCallback(this));
            dialogBuilder.c("Yes");
            dialogBuilder.b("No");
            dialogBuilder.c();
        } else {
            // No "status" extra is sent here, unlike the dialog paths.
            Intent intent = new Intent(activity, VideoPickerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }

    }
}
