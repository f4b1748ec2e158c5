/*
 * Marks the music screen as having started a pick, then asks the system for an audio item from
 * external storage. The result comes back with request code 1.
 */
package lannerel.videoeditorcutter.Activities;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class PickAudioClickListener implements View.OnClickListener {
    final BgMusicActivity activity;

    PickAudioClickListener(BgMusicActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.fromHomeScreen=true;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, 1);
    }
}
