package lannerel.videoeditorcutter.Activities;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Callbacks for the discard confirmation dialog.
 */
class DiscardDialogCallback extends MaterialDialog.ButtonCallback {
    final DiscardClickListener parent;

    DiscardDialogCallback(DiscardClickListener discardClickListener) {
        this.parent = discardClickListener;
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        super.onNegative(dialog);
        // On "No", resumes the music that DiscardClickListener paused.
        this.parent.activity.mediaPlayer.start();
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        super.onPositive(dialog);
        this.parent.activity.videoPlayer.setPlayWhenReady(false);
        // Release happens only when the player was playing; a paused player is left unreleased.
        if (this.parent.activity.mediaPlayer.isPlaying()) {
            this.parent.activity.mediaPlayer.stop();
            this.parent.activity.mediaPlayer.release();
        }
        this.parent.activity.finish();
    }
}
