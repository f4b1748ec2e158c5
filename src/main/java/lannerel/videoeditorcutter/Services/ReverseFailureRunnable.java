/*
 * Marks a failed command run by setting the service's progress to -1.
 */
package lannerel.videoeditorcutter.Services;

class ReverseFailureRunnable implements Runnable {
    ReverseCallback callback;

    ReverseFailureRunnable(ReverseCallback r) {
        this.callback = r;
    }

    @Override
    public void run() {
        callback.service.progress.setValue(-1);
    }
}
