/*
 * Handles the save button of the sticker name dialog. When the activity's interstitial ad is
 * loaded, it shows the ad and leaves the save to StickerAdClosedListener, which runs when the ad
 * closes. Otherwise it requests a new ad and saves at once. Saving builds the output path from the
 * typed name and suffix, converts each sticker to video coordinates and starts
 * ProgressBarActivity.
 */
package lannerel.videoeditorcutter.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import helpers.common.model.MediaClip;
import helper.media.util.AdExtrasFactory;

class StickerSaveDialogListener implements DialogInterface.OnClickListener {

    final StickersActivity.StickerDialogHolder owner;

    /**
     * StickerAdClosedListener reads nameInput and suffix again, so the ad path saves under the
     * same name as the direct path.
     */
    final EditText nameInput;

    final String suffix;

    StickerSaveDialogListener(StickersActivity.StickerDialogHolder o, EditText n, String s){
        this.owner =o;
        nameInput=n;
        suffix=s;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (owner.activity.adView.isLoaded()) {
            owner.activity.adView.show();
            // Nothing is saved on this path until the ad's onAdClosed fires.
            owner.activity.adView.setAdListener(new StickerAdClosedListener(this));
        }
        else {
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, AdExtrasFactory.getExtras(owner.activity)).build();
            owner.activity.adView.loadAd(adRequest);

            String filename = nameInput.getText().toString();
            // Name "trip" with suffix "s1" gives <external storage>/VEditor/trip_s1.mp4; the name
            // is used exactly as typed.
            String outputPath = Environment.getExternalStorageDirectory().getPath() + "/VEditor" + '/' + filename + "_" + this.suffix + ".mp4" ;
            for (int j = 0; j < owner.activity.stickers.size(); ++j) {
                // Needs a laid-out player view: a zero width or height makes the float ratio
                // infinite.
                float widthRatio = (float) owner.activity.previewWidth / owner.activity.simpleExoPlayerView.getWidth();
                float heightRatio = (float) owner.activity.previewHeight / owner.activity.simpleExoPlayerView.getHeight();
                float videoStickerWidth = widthRatio * owner.activity.stickers.get(j).getWidth();
                float videoStickerHeight = heightRatio * owner.activity.stickers.get(j).getHeight();
                // Shifts the centre by half the scaled size to get the corner, e.g. ratio 1.5, y
                // 200 and height 80 give 300 - 60 = 240.
                int y = (int) (heightRatio * owner.activity.stickers.get(j).getPosition().y  - (videoStickerHeight / 2.0f));
                int x = (int) (widthRatio * owner.activity.stickers.get(j).getPosition().x  - (videoStickerWidth / 2.0f));
                // allStickers is appended to, not cleared, so it keeps whatever it held before
                // this click.
                owner.activity.allStickers.add(new MediaClip(owner.activity.stickerPaths.get(j), x, y, owner.activity.videoPath, outputPath, videoStickerWidth, videoStickerHeight));
            }
            // The loader is dismissed just before control passes to ProgressBarActivity.
            owner.activity.loader.dismiss();
            Intent intent = new Intent(owner.activity, ProgressBarActivity.class);
            intent.putExtra("type", "stickers");
            intent.putExtra("allStickers", owner.activity.allStickers);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("stickersPathList", owner.activity.stickerPaths);
            owner.activity.startActivity(intent);
        }
    }
}
