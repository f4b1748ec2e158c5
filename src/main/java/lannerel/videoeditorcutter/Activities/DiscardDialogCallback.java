package lannerel.videoeditorcutter.Activities;

/**
 * Callbacks for the discard confirmation dialog.
 */
class DiscardDialogCallback extends c.a.a.l.b_2 {
    final DiscardClickListener parent;

    DiscardDialogCallback(DiscardClickListener discardClickListener) {
        this.parent = discardClickListener;
    }

    @Override
    public void b(c.a.a.l dialog) {
        super.b(dialog);
        // On "No", resumes the music that DiscardClickListener stopped.
        this.parent.activity.mediaPlayer.start();
    }

    @Override
    public void d(c.a.a.l dialog) {
        super.d(dialog);
        this.parent.activity.videoPlayer.b(false);
        // Release happens only when the player was playing; a stopped player is left unreleased.
        if (this.parent.activity.mediaPlayer.isPlaying()) {
            this.parent.activity.mediaPlayer.stop();
            this.parent.activity.mediaPlayer.release();
        }
        this.parent.activity.finish();
    }
}
