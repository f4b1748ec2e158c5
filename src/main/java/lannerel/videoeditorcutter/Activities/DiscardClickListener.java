package lannerel.videoeditorcutter.Activities;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Pauses the music and asks whether to discard the chosen song.
 */
class DiscardClickListener implements View.OnClickListener {
    final IncreaseAudioActivity activity;

    DiscardClickListener(IncreaseAudioActivity increaseAudioActivity) {
        this.activity = increaseAudioActivity;
    }

    @Override
    public void onClick(View view) {
        // The music is paused before the dialog appears, so "No" can resume it.
        this.activity.mediaPlayer.pause();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this.activity);
        builder.title("Discard");
        builder.content("Do you want to discard the selected song ?");
        builder.callback(new DiscardDialogCallback(this));
        builder.positiveText("Yes");
        builder.negativeText("No");
        builder.show();
    }
}
