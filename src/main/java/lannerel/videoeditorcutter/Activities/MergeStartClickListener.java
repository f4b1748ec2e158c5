/*
 * Click handler that starts the merge by calling startMerge on the MergeActivity given at
 * construction.
 */
package lannerel.videoeditorcutter.Activities;

import android.view.View;

class MergeStartClickListener implements View.OnClickListener {

    final MergeActivity activity;

    MergeStartClickListener(MergeActivity m){
        this.activity=m;
    }

    @Override
    public void onClick(View view) {
        activity.startMerge();
    }
}
