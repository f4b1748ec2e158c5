// Stand-in for the video-processing library: its jobs run Debian's ffmpeg binary.
package a;

/** Listener for a video job. Calls may come from a worker thread. */
public interface g_2 {

    /** The job failed. */
    void a();

    /** The job succeeded. */
    void onSuccess();

    /** Progress from 0 to 1. */
    void a(float progress);
}
