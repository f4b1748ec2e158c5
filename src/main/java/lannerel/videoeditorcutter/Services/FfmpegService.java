/*
 * A bound and started service that runs FFmpeg video jobs chosen by the "type" extra of the start
 * intent: sticker overlay, a raw command, a speed change, or a reverse command. Each job reports
 * through a callback that posts runnables to the service's Handler, so changes to the progress
 * LiveData happen on that Handler's thread. Clients bind through LocalBinder to reach the service
 * and observe getProgress, which carries a percentage or -1 on failure. Job parameters are kept in
 * fields so that later callbacks can read them, such as destination for the media scan.
 */
package lannerel.videoeditorcutter.Services;

import Jni.FFmpegCmd;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import android.app.Activity;
import android.app.Service;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import helper.media.core.FfmpegTaskRunner;
import helpers.common.model.MediaClip;

import java.util.ArrayList;
import java.util.List;

public class FfmpegService extends Service {
    IBinder binder;
    /**
     * Android constructs services on the main thread, so this Handler posts every callback
     * runnable there, where LiveData.setValue is allowed.
     */
    Handler handler;
    String path;
    /**
     * The success runnables read this field when the job ends, so it holds the output of the
     * latest start.
     */
    String destination;
    Context context;
    // Progress in percent; -1 signals a failed run
    public MutableLiveData<Integer> progress;
    String[] command;
    int duration;
    float speed;
    public FfmpegService() {
        binder = new FfmpegService.LocalBinder();
        handler = new Handler();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs before onBind and onStartCommand, so the LiveData exists before any client
        // or job can use it.
        progress = new MutableLiveData<>();
    }

    @Override
    public void onDestroy() {
        // stopService ends the running job.
        FFmpegCmd.exit();
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        context = new FfmpegTaskRunner().getContext();

        // A null intent, as delivered on a system restart, runs no job.
        if(intent != null) {

            String type = intent.getStringExtra("type");
            // Any other type value starts no job.
            if (type.equals("stickers")){
                ArrayList<String> pathList = intent.getStringArrayListExtra("stickersPathList");
                ArrayList<MediaClip> clips = (ArrayList<MediaClip>) intent.getSerializableExtra("allStickers");
                processClips(clips,pathList);
            }else if (type.equals("nonsticker")){
                // The duration arrives as a string extra and is parsed here; a non-numeric value
                // throws NumberFormatException.
                duration = Integer.parseInt(intent.getStringExtra("duration"));
                command = intent.getStringArrayExtra("command");
                destination = intent.getStringExtra("destination");
                runCommand();
            }else if (type.equals("speed")){
                duration = Integer.parseInt(intent.getStringExtra("duration"));
                // The speed defaults to 1 when the extra is absent.
                speed = intent.getFloatExtra("speed",1);
                path = intent.getStringExtra("path");
                destination = intent.getStringExtra("destination");
                runSpeedChange();
            }else if (type.equals("reverse")){
                path = intent.getStringExtra("path");
                destination = intent.getStringExtra("destination");
                intent.getBooleanExtra("isAudioReverse",false);
                command = intent.getStringArrayExtra("command");
                duration = Integer.parseInt(intent.getStringExtra("duration"));
                runCommand();
            }
        }
        return super.onStartCommand(intent, flags, startId);

    }

    private void runSpeedChange(){
        // The progress and result of this job come back through SpeedCallback.
        EpEditor.changeSpeed(path, destination, speed, EpEditor.PTS.ALL, new SpeedCallback(this));
    }

    private void runCommand(){
        // The duration is scaled by 1000000. For example, 5 becomes 5000000. The multiply is done
        // in long, so long videos do not overflow.
        FFmpegCmd.exec(command, duration * 1000000L, new ReverseCallback(this));
    }

    public interface ServiceCallback {
    }

    private ServiceCallback callback;


    /**
     * onBind returns this binder, so a client in the same process can call getService and then
     * getProgress.
     */
    public class LocalBinder extends Binder {

        public FfmpegService getService() {
            return FfmpegService.this;
        }
    }


    public void setActivity(Activity activity) {
        // The activity must implement ServiceCallback, otherwise the cast throws
        // ClassCastException.
        this.callback = (ServiceCallback)activity;
    }

    public MutableLiveData<Integer> getProgress(){
        return progress;
    }

    private void processClips(List<MediaClip> clips, ArrayList<String> stickerPaths){

        // An empty clip list starts no job and posts no progress.
        if (clips.size() > 0) {

            // The first clip's video is the input for every sticker, and its output path is later
            // used as the result file.
            EpVideo processor = new EpVideo(clips.get(0).getVideoPath());

            // Both runnables go to the same Handler in order, so every overlay is added to the
            // processor before the export starts.
            handler.post(new StickerClipsRunnable(this, clips, stickerPaths, processor));
            handler.post(new StickerTaskRunnable(this, processor, clips));

        }

    }

}
