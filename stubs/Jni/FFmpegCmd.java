// Stand-in for the video-processing library: runs Debian's ffmpeg binary.
package Jni;

import VideoHandle.OnEditorListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Runs an ffmpeg command line on a worker thread and reports to a listener. */
public class FFmpegCmd {

    private static final int TAIL_LINES = 20;
    private static final Set<Process> running = Collections.synchronizedSet(new HashSet<>());

    /** args[0] is the program ("ffmpeg"); durationMicros <= 0 means no intermediate progress. */
    public static void exec(String[] args, long durationMicros, OnEditorListener listener) {
        List<String> cmd = new ArrayList<>();
        cmd.add(args[0]);
        cmd.addAll(List.of("-y", "-hide_banner", "-nostdin", "-nostats", "-progress", "pipe:1"));
        cmd.addAll(Arrays.asList(args).subList(1, args.length));
        new Thread(() -> run(cmd, durationMicros, listener)).start();
    }

    /** Ends every running ffmpeg; a run ended this way reports nothing more. */
    public static void exit() {
        synchronized (running) {
            for (Process process : running) {
                process.destroy();
            }
            running.clear();
        }
    }

    private static void run(List<String> cmd, long durationMicros, OnEditorListener listener) {
        Process process;
        try {
            process = new ProcessBuilder(cmd).start();
        } catch (IOException e) {
            System.err.println("ffmpeg could not start: " + e);
            listener.onFailure();
            return;
        }
        running.add(process);
        Deque<String> tail = new ArrayDeque<>();
        Thread drain = new Thread(() -> {
            try (BufferedReader r = new BufferedReader(new InputStreamReader(process.getErrorStream()))) {
                String line;
                while ((line = r.readLine()) != null) {
                    synchronized (tail) {
                        if (tail.size() == TAIL_LINES) {
                            tail.removeFirst();
                        }
                        tail.addLast(line);
                    }
                }
            } catch (IOException ignored) {
                // The process is gone; nothing more to read.
            }
        });
        drain.start();
        try {
            float last = -1f;
            try (BufferedReader r = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = r.readLine()) != null) {
                    // In ffmpeg 5.1 both keys hold microseconds.
                    if (durationMicros > 0 && (line.startsWith("out_time_us=") || line.startsWith("out_time_ms="))) {
                        try {
                            long t = Long.parseLong(line.substring(12).trim());
                            // Kept under 1 while ffmpeg runs: 1 (100 %) means the file is written.
                            float p = Math.max(0f, Math.min(0.99f, (float) ((double) t / durationMicros)));
                            if (p > last && running.contains(process)) {
                                last = p;
                                listener.onProgress(p);
                            }
                        } catch (NumberFormatException ignored) {
                            // "N/A" before the first frame.
                        }
                    }
                }
            } catch (IOException ignored) {
                // Fall through to the exit code.
            }
            int code = process.waitFor();
            drain.join();
            if (!running.remove(process)) {
                return;
            }
            if (code == 0) {
                listener.onProgress(1f);
                listener.onSuccess();
            } else {
                synchronized (tail) {
                    System.err.println("ffmpeg exited with " + code + ": " + String.join("\n", tail));
                }
                listener.onFailure();
            }
        } catch (InterruptedException e) {
            process.destroy();
            Thread.currentThread().interrupt();
            listener.onFailure();
        }
    }
}
