package lannerel.videoeditorcutter.Activities;

import android.view.View;

import editor.core.util.PickerOptions;

/**
 * Launches picker option SIXTH; the activity decides what that option does.
 */
class SixthPickerOptionClickListener implements View.OnClickListener {
    final VideoPickerActivity activity;

    SixthPickerOptionClickListener(VideoPickerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.launchOption(PickerOptions.SIXTH);
    }
}
