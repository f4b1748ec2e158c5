/*
 * Receives StickerView gesture events for StickersActivity and writes one fixed message per event
 * under StickersActivity.TAG. None of the handlers changes the sticker, the view or any activity
 * field, so sticker state is left entirely to StickerView.
 */
package lannerel.videoeditorcutter.Activities;

import android.util.Log;

import lannerel.xiaopo.flying.sticker.Sticker;
import lannerel.xiaopo.flying.sticker.StickerView;

/**
 * Sticker gesture callbacks; they only log, except onStickerAdded and onStickerClicked, which do nothing.
 */
class StickerEventListener implements StickerView.OnStickerOperationListener {
    final StickersActivity activity;

    @Override
    public void onStickerAdded(Sticker sticker) {
    }

    @Override
    public void onStickerClicked(Sticker sticker) {
    }

    StickerEventListener(StickersActivity stickersActivity) {
        this.activity = stickersActivity;
    }

    @Override
    public void onStickerTouchedDown(Sticker sticker) {
        Log.d(StickersActivity.TAG, "onStickerTouchedDown");
    }

    @Override
    public void onStickerDragFinished(Sticker sticker) {
        Log.d(StickersActivity.TAG, "onStickerDragFinished");
    }

    @Override
    public void onStickerZoomFinished(Sticker sticker) {
        Log.d(StickersActivity.TAG, "onStickerZoomFinished");
    }

    @Override
    public void onStickerFlipped(Sticker sticker) {
        Log.d(StickersActivity.TAG, "onStickerFlipped");
    }

    @Override
    public void onStickerDoubleTapped(Sticker sticker) {
        // The double-tap event only logs a note; no action is taken here.
        Log.d(StickersActivity.TAG, "onDoubleTapped: double tap will be with two click");
    }

    @Override
    public void onStickerDeleted(Sticker sticker) {
        Log.d(StickersActivity.TAG, "onStickerDeleted");
    }
}
