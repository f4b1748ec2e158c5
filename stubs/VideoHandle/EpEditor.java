// Stand-in for the video-processing library: its jobs run Debian's ffmpeg binary.
package VideoHandle;

import Jni.FFmpegCmd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** Video jobs built as ffmpeg command lines and run through FFmpegCmd. */
public class EpEditor {

    /** Which streams a speed change affects. */
    public enum PTS {
        ALL
    }

    /** Output options. */
    public static class OutputOption {
        final String path;

        public OutputOption(String outputPath) {
            this.path = outputPath;
        }
    }

    /** Changes the speed of the video and, when present, its audio. */
    public static void changeSpeed(String inputPath, String outputPath, float speed, PTS mode, OnEditorListener listener) {
        new Thread(() -> {
            Probe probe = probe(inputPath);
            String s = number(speed);
            List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-i", inputPath,
                    "-filter:v", "setpts=PTS/" + s));
            if (probe.hasAudio) {
                cmd.add("-filter:a");
                cmd.add(atempo(speed));
            }
            cmd.addAll(List.of("-pix_fmt", "yuv420p", outputPath));
            long micros = (long) (probe.seconds * 1_000_000 / speed);
            FFmpegCmd.exec(cmd.toArray(new String[0]), micros, listener);
        }).start();
    }

    /** Overlays every picture of the video over its whole length; audio is copied. */
    public static void exec(EpVideo video, OutputOption output, OnEditorListener listener) {
        new Thread(() -> {
            Probe probe = probe(video.path);
            List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-i", video.path));
            StringBuilder graph = new StringBuilder();
            String last = "0:v";
            for (int i = 0; i < video.pictures.size(); i++) {
                EpDraw p = video.pictures.get(i);
                cmd.add("-i");
                cmd.add(p.path);
                int w = Math.max(1, Math.round(p.width));
                int h = Math.max(1, Math.round(p.height));
                if (i > 0) {
                    graph.append(';');
                }
                graph.append('[').append(i + 1).append(":v]scale=").append(w).append(':').append(h)
                        .append("[p").append(i).append("];[").append(last).append("][p").append(i)
                        .append("]overlay=x=").append(p.x).append(":y=").append(p.y)
                        .append("[v").append(i).append(']');
                last = "v" + i;
            }
            if (graph.length() > 0) {
                cmd.addAll(List.of("-filter_complex", graph.toString(), "-map", "[" + last + "]"));
            } else {
                cmd.addAll(List.of("-map", "0:v:0"));
            }
            cmd.addAll(List.of("-map", "0:a?", "-c:a", "copy", "-pix_fmt", "yuv420p", output.path));
            FFmpegCmd.exec(cmd.toArray(new String[0]), (long) (probe.seconds * 1_000_000), listener);
        }).start();
    }

    // atempo accepts 0.5..100, so slower speeds are chained.
    private static String atempo(float speed) {
        StringBuilder sb = new StringBuilder();
        float rest = speed;
        while (rest < 0.5) {
            sb.append("atempo=0.5,");
            rest /= 0.5f;
        }
        return sb.append("atempo=").append(number(rest)).toString();
    }

    private static String number(float v) {
        return new BigDecimal(Float.toString(v)).toPlainString();
    }

    private static final class Probe {
        double seconds;
        boolean hasAudio;
    }

    // Reads the container duration and whether there is an audio stream. Failures give 0 / false.
    private static Probe probe(String path) {
        Probe probe = new Probe();
        ProcessBuilder pb = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
                "format=duration:stream=codec_type", "-of", "default=nw=1", path);
        pb.redirectErrorStream(true);
        try {
            Process p = pb.start();
            p.getOutputStream().close();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                String line;
                while ((line = r.readLine()) != null) {
                    line = line.trim();
                    if (line.equals("codec_type=audio")) {
                        probe.hasAudio = true;
                    } else if (line.startsWith("duration=")) {
                        try {
                            probe.seconds = Double.parseDouble(line.substring(9));
                        } catch (NumberFormatException e) {
                            probe.seconds = 0;
                        }
                    }
                }
            }
            p.waitFor();
        } catch (IOException e) {
            System.err.println("ffprobe failed: " + e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return probe;
    }
}
