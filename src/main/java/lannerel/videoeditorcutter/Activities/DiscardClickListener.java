package lannerel.videoeditorcutter.Activities;

import android.view.View;

/**
 * Stops the music and asks whether to discard the chosen song.
 */
class DiscardClickListener implements View.OnClickListener {
    final IncreaseAudioActivity activity;

    DiscardClickListener(IncreaseAudioActivity increaseAudioActivity) {
        this.activity = increaseAudioActivity;
    }

    @Override
    public void onClick(View view) {
        // The music is stopped before the dialog appears.
        this.activity.mediaPlayer.stop();
        c.a.a.l.a_2 builder = new c.a.a.l.a_2(this.activity);
        builder.d("Discard");
        builder.a("Do you want to discard the selected song ?");
        builder.a(new DiscardDialogCallback(this));
        builder.c("Yes");
        builder.b("No");
        builder.c();
    }
}
