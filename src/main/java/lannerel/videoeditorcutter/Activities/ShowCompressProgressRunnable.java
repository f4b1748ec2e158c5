/*
 * Runs on the reverse screen's handler when compression starts. It titles and shows the progress
 * dialog and records the start time, which the success handler subtracts when it logs the elapsed
 * time.
 */
package lannerel.videoeditorcutter.Activities;

class ShowCompressProgressRunnable implements Runnable
{
    final CompressorCallback wrapper;

    ShowCompressProgressRunnable(CompressorCallback wrapper)
    {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        wrapper.activity.progressDialog.setMessage("Compressing please wait"); // Setting Message
        wrapper.activity.progressDialog.setTitle("Compress Video"); // Setting Title
        wrapper.activity.progressDialog.show(); // Display Progress Dialog
        wrapper.activity.startTime = System.currentTimeMillis();
    }
}
