/*
 * Carries out the delete confirmation for the progress screen. No only closes the dialog. Yes
 * removes the output file, sends a media-scan broadcast for its path, shows a toast and returns to
 * the picker.
 */
package lannerel.videoeditorcutter.Activities;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;

class DeleteDialogCallback extends MaterialDialog.ButtonCallback {
    final DeleteClickListener parent;

    DeleteDialogCallback(DeleteClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void onNegative(MaterialDialog dialog) {
        super.onNegative(dialog);
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        super.onPositive(dialog);
        //is called when positive action clicked
        File file = new File(parent.activity.outputPath);
        // deleteQuietly throws nothing, so a missing file or a failed delete still goes on to the
        // toast and the return to the picker.
        org.apache.commons.io.FileUtils.deleteQuietly(file);
        parent.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        Toast.makeText(parent.activity.context, "Video deleted successfully", Toast.LENGTH_SHORT).show();
        parent.activity.finish();
        Intent intent = new Intent(parent.activity, VideoPickerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        parent.activity.startActivity(intent);
    }
}
