/*
 * Back button handler that routes a click to MergeActivity.onBackPressed, so it acts like the
 * system back key.
 */
package lannerel.videoeditorcutter.Activities;

import android.view.View;

class MergeBackClickListener implements View.OnClickListener {

    final MergeActivity activity;

    MergeBackClickListener(MergeActivity m){
        this.activity=m;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
