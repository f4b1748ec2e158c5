/*
 * Starts the picker screen's fourth option on a tap by passing PickerOptions.FOURTH to the
 * activity's launchOption.
 */
package lannerel.videoeditorcutter.Activities;

import android.view.View;

import editor.core.util.PickerOptions;

class FourthPickerOptionClickListener implements View.OnClickListener {
    final VideoPickerActivity activity;

    FourthPickerOptionClickListener(VideoPickerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.launchOption(PickerOptions.FOURTH);
    }
}
