/*
 * Reacts to each progress value from the processing service by updating ProgressBarActivity. Any
 * value below 100 other than -1 only moves the circular bar. 100 shows the result card, hides
 * cancel, loads an ad, stops FfmpegService, and fills in audio or video details. -1 turns the card
 * into a failure message and hides the delete, share and info actions. The value is stored on the
 * activity before any branch runs.
 */
package lannerel.videoeditorcutter.Activities;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;

import org.apache.commons.io.FilenameUtils;

import java.io.File;

import lannerel.videoeditorcutter.R;
import lannerel.videoeditorcutter.Services.FfmpegService;

class ProgressObserver implements Observer<Integer> {
    final ProgressUpdateHandler owner;

    ProgressObserver(ProgressUpdateHandler handler) {
        this.owner = handler;
    }

    @Override
    public void onChanged(Integer num) {
        // Stored before the checks, so the branches below and the rest of the activity read the
        // same value.
        this.owner.activity.progress = num;
        Log.d("ProgressVideo", this.owner.activity.progress + "");
        // -1 marks a failed run, 100 a finished one
        if (this.owner.activity.progress.intValue() < 100 && this.owner.activity.progress.intValue() != -1) {
            this.owner.activity.circularProgressBar.setProgress(this.owner.activity.progress);
        } else if (this.owner.activity.progress.intValue() == 100) {
            this.owner.activity.circularProgressBar.setProgress(this.owner.activity.progress);
            this.owner.activity.cardView.setVisibility(View.VISIBLE);
            this.owner.activity.cancel.setVisibility(View.GONE);
            this.owner.activity.adView.loadAd(new AdRequest.Builder().build());
            this.owner.activity.imageViewBack.setVisibility(View.VISIBLE);
            // Stopping the service here ends the work that posts these values.
            Intent intent = new Intent(this.owner.activity, FfmpegService.class);
            this.owner.activity.stopService(intent);
            try {
                String name = FilenameUtils.getBaseName(this.owner.activity.outputPath);
                // Only the extension mp3 counts as audio; String.equals is case sensitive, so a
                // file ending in MP3 takes the video path.
                if (FilenameUtils.getExtension(this.owner.activity.outputPath).equals("mp3")) {
                    this.owner.activity.isAudio = true;
                    this.owner.activity.thumbnaill.setImageResource(R.drawable.bg_default_album_art);
                    this.owner.activity.showAudioInfo(this.owner.activity.outputPath, name);
                    // Returning here skips the thumbnail, onVideoSaved and the scan broadcast for
                    // audio output.
                    return;
                }
                this.owner.activity.thumbnaill.setImageBitmap(ProgressBarActivity.createVideoThumbnail(this.owner.activity.outputPath));
                this.owner.activity.showVideoInfo(this.owner.activity.outputPath, name);
                this.owner.activity.onVideoSaved();
                File file = new File(this.owner.activity.outputPath);
                // The broadcast asks the media scanner to index the new file.
                this.owner.activity.sendBroadcast( new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
                return;
            } catch (Exception e) {
                // A failure in these steps is only logged; the result card stays visible.
                e.printStackTrace();
                return;
            }
        } else if (this.owner.activity.progress.intValue() == -1) {
            // isFailed records the failure on the activity.
            this.owner.activity.isFailed = true;
            this.owner.activity.detail.setText("Video processing failed. Please try again.");
            this.owner.activity.cardView.setVisibility(View.VISIBLE);
            this.owner.activity.cancel.setVisibility(View.GONE);
            this.owner.activity.delete.setVisibility(View.GONE);
            this.owner.activity.share.setVisibility(View.GONE);
            this.owner.activity.information.setVisibility(View.GONE);
            this.owner.activity.adView.loadAd(new AdRequest.Builder().build());
            this.owner.activity.imageViewBack.setVisibility(View.VISIBLE);
            Intent intent = new Intent(this.owner.activity, FfmpegService.class);
            this.owner.activity.stopService(intent);
            // The duration argument 1 equals Toast.LENGTH_LONG.
            Toast.makeText(this.owner.activity, "Video processing failed", 1).show();
        }
    }
}
