// Stand-in for the video-processing library: its jobs run Debian's ffmpeg binary.
package VideoHandle;

/** Listener for a video job. Calls may come from a worker thread. */
public interface OnEditorListener {

    /** The job failed. */
    void onFailure();

    /** The job succeeded. */
    void onSuccess();

    /** Progress from 0 to 1. */
    void onProgress(float progress);
}
