/*
 * Starts the picker screen's eighth option on a tap by passing PickerOptions.EIGHTH to the
 * activity's launchOption.
 */
package lannerel.videoeditorcutter.Activities;

import android.view.View;

import editor.core.util.PickerOptions;

class EighthPickerOptionClickListener implements View.OnClickListener {
    final VideoPickerActivity activity;

    EighthPickerOptionClickListener(VideoPickerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.launchOption(PickerOptions.EIGHTH);
    }
}
