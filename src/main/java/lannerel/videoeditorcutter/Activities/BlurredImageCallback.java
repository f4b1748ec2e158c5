/*
 * Receives the loaded background image for the picker screen, shows its bitmap in the activity's
 * blurred image view, hands the same bitmap to the helper, hides the progress bar, and only then
 * tells the activity that loading is done.
 */
package lannerel.videoeditorcutter.Activities;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import helper.media.util.BlurredBitmapHolder;

class BlurredImageCallback {
    final VideoPickerActivity activity;

    //background image loading helper
    final BlurredBitmapHolder blurHelper;

    BlurredImageCallback(VideoPickerActivity activity, BlurredBitmapHolder blurHelper) {
        this.activity = activity;
        this.blurHelper = blurHelper;
    }

    void onImageReady(BitmapDrawable image) {
        Bitmap b = image.getBitmap();
        activity.imageViewBlurredImg.setImageBitmap(b);
        //prepare helper
        blurHelper.setBitmap(b);
        activity.progressBar.setVisibility(View.GONE);
        activity.onBlurLoaded();
    }
}
