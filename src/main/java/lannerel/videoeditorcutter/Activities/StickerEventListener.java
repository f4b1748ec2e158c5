package lannerel.videoeditorcutter.Activities;

import android.util.Log;

import lannerel.xiaopo.flying.sticker.Sticker;
import lannerel.xiaopo.flying.sticker.StickerView;

/**
 * Sticker gesture callbacks; they only log, except b and c, which do nothing.
 */
class StickerEventListener implements StickerView.OnStickerOperationListener {
    final StickersActivity activity;

    @Override
    public void b(Sticker sticker) {
    }

    @Override
    public void c(Sticker sticker) {
    }

    StickerEventListener(StickersActivity stickersActivity) {
        this.activity = stickersActivity;
    }

    @Override
    public void a(Sticker sticker) {
        Log.d(StickersActivity.TAG, "onStickerTouchedDown");
    }

    @Override
    public void d(Sticker sticker) {
        Log.d(StickersActivity.TAG, "onStickerDragFinished");
    }

    @Override
    public void e(Sticker sticker) {
        Log.d(StickersActivity.TAG, "onStickerZoomFinished");
    }

    @Override
    public void f(Sticker sticker) {
        Log.d(StickersActivity.TAG, "onStickerFlipped");
    }

    @Override
    public void g(Sticker sticker) {
        Log.d(StickersActivity.TAG, "onDoubleTapped: double tap will be with two click");
    }

    @Override
    public void h(Sticker sticker) {
        Log.d(StickersActivity.TAG, "onStickerDeleted");
    }
}
