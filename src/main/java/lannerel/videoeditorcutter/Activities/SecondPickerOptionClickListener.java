/*
 * Starts the picker screen's second option on a tap by passing PickerOptions.SECOND to the
 * activity's launchOption.
 */
package lannerel.videoeditorcutter.Activities;

import android.view.View;

import editor.core.util.PickerOptions;

class SecondPickerOptionClickListener implements View.OnClickListener {
    final VideoPickerActivity activity;

    SecondPickerOptionClickListener(VideoPickerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.launchOption(PickerOptions.SECOND);
    }
}
