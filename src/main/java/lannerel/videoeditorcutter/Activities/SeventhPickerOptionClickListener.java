package lannerel.videoeditorcutter.Activities;

import android.view.View;

import editor.core.util.PickerOptions;

/**
 * Launches picker option SEVENTH; the activity decides what that option does.
 */
class SeventhPickerOptionClickListener implements View.OnClickListener {
    final VideoPickerActivity activity;

    SeventhPickerOptionClickListener(VideoPickerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is not used; only SEVENTH decides what launchOption runs.
        activity.launchOption(PickerOptions.SEVENTH);
    }
}
