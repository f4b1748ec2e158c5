/*
 * Links the progress screen to the running FfmpegService once binding succeeds.
 */
package lannerel.videoeditorcutter.Activities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import lannerel.videoeditorcutter.Services.FfmpegService;

/**
 * Connects the progress screen to FfmpegService and observes the job's progress.
 */
class ProgressUpdateHandler implements ServiceConnection {
    final ProgressBarActivity activity;

    ProgressUpdateHandler(ProgressBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The cast holds because the service is bound in-process and hands back its LocalBinder.
        FfmpegService service = ((FfmpegService.LocalBinder) binder).getService();
        service.setActivity(activity);
        // Observing with the activity as owner ties updates to its lifecycle.
        service.getProgress().observe(activity, new ProgressObserver(this));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
