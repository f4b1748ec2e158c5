package helper.media.core;

import android.content.Context;

/**
 * Keeps the application context of the last job started, which FfmpegService reads back.
 */
public class FfmpegTaskRunner {
    /**
     * Static, so every instance shares it and the latest start replaces the earlier one.
     */
    private static Context context;

    public void start(Context context) {
        // The application context, so holding it statically does not hold an activity.
        FfmpegTaskRunner.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
