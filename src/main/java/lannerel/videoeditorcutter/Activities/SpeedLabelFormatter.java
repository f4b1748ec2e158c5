/*
 * Supplies the labels shown under the speed seek bar's sections: eight fixed values from 0.25 to
 * 2.00 in steps of 0.25.
 */
package lannerel.videoeditorcutter.Activities;

import android.util.SparseArray;

import com.xw.repo.BubbleSeekBar;

class SpeedLabelFormatter implements BubbleSeekBar.CustomSectionTextArray {
    final SpeedActivity activity;

    SpeedLabelFormatter(SpeedActivity speedActivity) {
        this.activity = speedActivity;
    }

    @Override
    public SparseArray<String> onCustomize(int i, SparseArray<String> sparseArray) {
        // Clearing first drops whatever the passed array held. Keys 0 to 7 match the
        // index-to-speed mapping in SpeedSeekListener, and the section count i is not used.
        sparseArray.clear();
        sparseArray.put(0, "0.25");
        sparseArray.put(1, "0.50");
        sparseArray.put(2, "0.75");
        sparseArray.put(3, "1.00");
        sparseArray.put(4, "1.25");
        sparseArray.put(5, "1.50");
        sparseArray.put(6, "1.75");
        sparseArray.put(7, "2.00");
        return sparseArray;
    }
}
