package lannerel.videoeditorcutter.Activities;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

/**
 * Answers the delete confirmation; the negative button only closes the dialog.
 */
class DeleteDialogCallback extends c.a.a.l.b_2 {
    final DeleteClickListener parent;

    DeleteDialogCallback(DeleteClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void b(c.a.a.l dialog) {
        super.b(dialog);
    }

    @Override
    public void d(c.a.a.l dialog) {
        super.d(dialog);
        //is called when positive action clicked
        File file = new File(parent.activity.videoPath);
        // The file is deleted before the broadcast, so the media scan removes its entry from the
        // store.
        org.apache.commons.io.a_2.c(file);
        parent.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        Toast.makeText(parent.activity.context, "Video deleted successfully", Toast.LENGTH_SHORT).show();
        // finish comes before the picker starts; CLEAR_TOP returns to an existing picker instance.
        parent.activity.finish();
        Intent intent = new Intent(parent.activity, VideoPickerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        parent.activity.startActivity(intent);
    }
}
