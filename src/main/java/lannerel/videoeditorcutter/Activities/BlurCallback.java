package lannerel.videoeditorcutter.Activities;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import helper.media.util.BlurredBitmapHolder;

/**
 * Receives the blurred thumbnail once blurring finishes.
 */
class BlurCallback {
    final RecentVideoClickListener outer;
    final BlurredBitmapHolder callback;

    BlurCallback(RecentVideoClickListener xa, BlurredBitmapHolder callback) {
        this.outer = xa;
        this.callback = callback;
    }

    void onImageReady(BitmapDrawable result) {
        Bitmap resultBitamp = result.getBitmap();
        outer.activity.imageViewBlurredImg.setImageBitmap(resultBitamp);
        // Stores the blurred bitmap in the shared holder so other screens can reuse it.
        callback.setBitmap(resultBitamp);
        outer.activity.progressBar.setVisibility(View.GONE);
        // The spinner is hidden and the player shown only after the blur arrives.
        outer.activity.showPlayerView();
    }
}
