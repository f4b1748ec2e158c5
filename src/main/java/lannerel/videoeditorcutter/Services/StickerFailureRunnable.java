/*
 * Marks a failed sticker export by setting the service's progress to -1.
 */
package lannerel.videoeditorcutter.Services;

class StickerFailureRunnable implements Runnable {
    StickerCallback callback;

    StickerFailureRunnable(StickerCallback c) {
        callback = c;
    }

    @Override
    public void run() {
        callback.task.service.progress.setValue(-1);

    }
}
