/*
 * Finishes the sticker save after the interstitial ad shown by StickerSaveDialogListener is
 * closed. It reads the typed name and the dialog's suffix and scales each sticker from player-view
 * coordinates to video pixels. A MediaClip for each sticker is appended to the activity's
 * allStickers. It then dismisses the loader and starts ProgressBarActivity with type "stickers".
 */
package lannerel.videoeditorcutter.Activities;

import android.content.Intent;
import android.os.Environment;

import com.google.android.gms.ads.AdListener;

import helpers.common.model.MediaClip;

class StickerAdClosedListener extends AdListener {

    final StickerSaveDialogListener saveListener;

    StickerAdClosedListener(StickerSaveDialogListener s){
        this.saveListener=s;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        String filename = saveListener.nameInput.getText().toString();
        // The output name ends in the suffix the dialog was given, as on the no-ad path.
        String outputPath = Environment.getExternalStorageDirectory().getPath() + "/VEditor" + '/' + filename + "_" + saveListener.suffix + ".mp4" ;
        // stickers and stickerPaths are read with the same index, so they must have the same
        // length and order.
        for (int i = 0; i < saveListener.owner.activity.stickers.size(); ++i) {
            // Ratio of preview size to on-screen view size, e.g. 1280 over 640 gives 2.0; casting
            // to float first avoids integer division.
            float widthRatio = (float) saveListener.owner.activity.previewWidth / saveListener.owner.activity.simpleExoPlayerView.getWidth();
            float heightRatio = (float) saveListener.owner.activity.previewHeight / saveListener.owner.activity.simpleExoPlayerView.getHeight();
            float videoStickerWidth = widthRatio * saveListener.owner.activity.stickers.get(i).getWidth();
            float videoStickerHeight = heightRatio * saveListener.owner.activity.stickers.get(i).getHeight();
            int y = (int) (heightRatio * saveListener.owner.activity.stickers.get(i).getPosition().y- (videoStickerHeight / 2.0f));
            // Turns the sticker's centre into a top-left corner: with ratio 2.0, x 300 and width
            // 100, the scaled width is 200 and x is 600 - 100 = 500, truncated toward zero.
            int x = (int) (widthRatio * saveListener.owner.activity.stickers.get(i).getPosition().x  - (videoStickerWidth / 2.0f));
            saveListener.owner.activity.allStickers.add(new MediaClip(saveListener.owner.activity.stickerPaths.get(i), x, y, saveListener.owner.activity.videoPath, outputPath, videoStickerWidth, videoStickerHeight));
        }
        saveListener.owner.activity.loader.dismiss();
        Intent i = new Intent(saveListener.owner.activity, ProgressBarActivity.class);
        i.putExtra("type", "stickers");
        // Both lists go through the Serializable overload of putExtra, so their elements must
        // serialize when the intent is delivered.
        i.putExtra("allStickers", saveListener.owner.activity.allStickers);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("stickersPathList", saveListener.owner.activity.stickerPaths);
        saveListener.owner.activity.startActivity(i);
    }

}
