/*
 * Starts the picker screen's third option on a tap by passing PickerOptions.THIRD to the
 * activity's launchOption.
 */
package lannerel.videoeditorcutter.Activities;

import android.view.View;

import editor.core.util.PickerOptions;

class ThirdPickerOptionClickListener implements View.OnClickListener {
    final VideoPickerActivity activity;

    ThirdPickerOptionClickListener(VideoPickerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.launchOption(PickerOptions.THIRD);
    }
}
