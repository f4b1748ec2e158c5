/*
 * Forwards any tap to the owning VideoPickerActivity as a choice of PickerOptions.FIRST_OPTION;
 * the tapped view is ignored.
 */
package lannerel.videoeditorcutter.Activities;

import android.view.View;

import editor.core.util.PickerOptions;

class PickerOptionOneClickListener implements View.OnClickListener {

    final VideoPickerActivity activity;

    PickerOptionOneClickListener(VideoPickerActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        activity.selectPickerOption(PickerOptions.FIRST_OPTION);
    }
}
