/*
 * Stores volume slider moves for a side-by-side row, in both the holder and its settings object.
 * The row at position 0 sets the first volume, and the row at position 1 sets the second.
 */
package lannerel.videoeditorcutter.Adapters;

import com.xw.repo.BubbleSeekBar;

class SeekBarListener implements BubbleSeekBar.OnProgressChangedListener{

    final SideBySideAdapter.ViewHolder holder;
    final SideBySideAdapter adapter;

    SeekBarListener(SideBySideAdapter.ViewHolder holder, SideBySideAdapter adapter){
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        // The adapter position is read on every move, so the branch follows the row's current
        // place; any other position changes nothing.
        if (holder.getAdapterPosition() == 0) {
            holder.minValue = progressFloat;
            holder.settings.setFirstVolume(holder.minValue);
        } else if (holder.getAdapterPosition() == 1) {
            holder.maxValue = progressFloat;
            holder.settings.setSecondVolume(holder.maxValue);
        }
    }

    /**
     * The release and final callbacks do nothing, because the value is already saved on every
     * change.
     */
    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int i, float v) {

    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int i, float v) {

    }

}
