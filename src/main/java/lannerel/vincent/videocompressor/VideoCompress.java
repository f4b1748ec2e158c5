package lannerel.vincent.videocompressor;

import Jni.FFmpegCmd;

/**
 * Makes a smaller copy of a video: its shorter side becomes 480 pixels, the other follows the
 * shape, rounded to an even size. The work runs on a worker thread.
 */
public class VideoCompress {

    /**
     * Told of each step: onStart first, then onProgress (0 to 100), then onSuccess or onFail. All but
     * onStart may come from the worker thread.
     */
    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    /**
     * onStart runs on the caller's thread before the job is handed to ffmpeg, so it always comes
     * first.
     */
    public static void compressVideo(String srcPath, String destPath, final CompressListener listener) {
        listener.onStart();
        // The shorter side becomes 480, and -2 keeps the shape at an even size: 1920x1440 gives
        // 640x480, and 1080x1440 gives 480x640.
        String[] args = {"ffmpeg", "-i", srcPath,
                "-vf", "scale='if(lt(iw,ih),480,-2)':'if(lt(iw,ih),-2,480)'", destPath};
        // No duration is given, so progress is told once, at 100, just before success.
        FFmpegCmd.exec(args, 0, new CompressCmdListener(listener));
    }
}
