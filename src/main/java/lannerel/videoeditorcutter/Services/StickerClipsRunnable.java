package lannerel.videoeditorcutter.Services;

import a.b_2;
import h.b.a.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds one sticker overlay per clip. stickerPaths.get(i) must exist for each clip, or an
 * IndexOutOfBoundsException is thrown.
 */
class StickerClipsRunnable implements Runnable {

    FfmpegService service;

    List clips;

    a.f_2 processor;

    ArrayList stickerPaths;

    StickerClipsRunnable(FfmpegService s, List m, ArrayList paths, a.f_2 c) {
        this.service = s;
        this.clips = m;
        this.stickerPaths = paths;
        this.processor = c;
    }


    @Override
    public void run() {
        for (int i = 0; i < clips.size(); i++)
            processor.a(new b_2((String) stickerPaths.get(i), ((f_2) clips.get(i)).getX(), ((f_2) clips.get(i)).getY(), ((f_2) clips.get(i)).d(), ((f_2) clips.get(i)).c(), false));

    }
}
