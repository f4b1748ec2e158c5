/*
 * Applies a finished blurred image to the video picker screen. It shows the image, stores its
 * bitmap in the holder, hides the progress bar and then reveals the player view.
 */
package lannerel.videoeditorcutter.Activities;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import helper.media.util.BlurredBitmapHolder;

class BlurCallback {
    final RecentVideoClickListener outer;
    final BlurredBitmapHolder blurHelper;

    BlurCallback(RecentVideoClickListener outer, BlurredBitmapHolder blurHelper) {
        this.outer = outer;
        this.blurHelper = blurHelper;
    }

    void onImageReady(BitmapDrawable result) {
        Bitmap resultBitmap = result.getBitmap();
        outer.activity.imageViewBlurredImg.setImageBitmap(resultBitmap);
        // The holder passed in at construction keeps the same bitmap that is now on screen.
        blurHelper.setBitmap(resultBitmap);
        outer.activity.progressBar.setVisibility(View.GONE);
        outer.activity.showPlayerView();
    }
}
