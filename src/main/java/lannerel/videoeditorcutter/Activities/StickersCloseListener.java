/*
 * Close button for the sticker screen: it releases the video player, then finishes
 * StickersActivity without saving the placed stickers.
 */
package lannerel.videoeditorcutter.Activities;

import android.view.View;

class StickersCloseListener implements View.OnClickListener {
    final StickersActivity activity;

    StickersCloseListener(StickersActivity stickersActivity) {
        this.activity = stickersActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.videoPlayer.release();
        this.activity.finish();
    }
}
