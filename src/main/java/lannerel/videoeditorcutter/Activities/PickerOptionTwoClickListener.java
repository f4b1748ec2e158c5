/*
 * Forwards any tap to the owning VideoPickerActivity as a choice of PickerOptions.SECOND_OPTION;
 * the tapped view is ignored.
 */
package lannerel.videoeditorcutter.Activities;

import android.view.View;

import editor.core.util.PickerOptions;

class PickerOptionTwoClickListener implements View.OnClickListener {

    final VideoPickerActivity activity;

    PickerOptionTwoClickListener(VideoPickerActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        activity.selectPickerOption(PickerOptions.SECOND_OPTION);
    }
}
