/*
 * Starts the picker screen's first option on a tap by passing PickerOptions.FIRST to the
 * activity's launchOption.
 */
package lannerel.videoeditorcutter.Activities;

import android.view.View;

import editor.core.util.PickerOptions;

class FirstPickerOptionClickListener implements View.OnClickListener {
    final VideoPickerActivity activity;

    FirstPickerOptionClickListener(VideoPickerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.launchOption(PickerOptions.FIRST);
    }
}
