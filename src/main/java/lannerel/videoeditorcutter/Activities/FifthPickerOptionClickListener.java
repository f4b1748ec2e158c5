package lannerel.videoeditorcutter.Activities;

import android.view.View;

import editor.core.util.PickerOptions;

/**
 * Launches picker option FIFTH; the activity decides what that option does.
 */
class FifthPickerOptionClickListener implements View.OnClickListener {
    final VideoPickerActivity activity;

    FifthPickerOptionClickListener(VideoPickerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The Fifth, Sixth and Seventh listeners differ only in the option constant passed here.
        activity.launchOption(PickerOptions.FIFTH);
    }
}
