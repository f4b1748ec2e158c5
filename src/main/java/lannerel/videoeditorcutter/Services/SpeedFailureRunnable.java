/*
 * Marks a failed speed change by setting the service's progress to -1.
 */
package lannerel.videoeditorcutter.Services;

class SpeedFailureRunnable implements Runnable{
    SpeedCallback callback;

    SpeedFailureRunnable(SpeedCallback c) {
        callback = c;
    }


    @Override
    public void run() {
        callback.service.progress.setValue(-1);
    }
}
