/*
 * Follows changes to the trim range: the player jumps to the new start, and the two labels show
 * the start and end times as formatted by TrimActivity.formatTime.
 */
package lannerel.videoeditorcutter.Activities;

import lannerel.florescu.android.rangeseekbar.RangeSeekBar;

class TrimRangeSeekListener implements RangeSeekBar.OnRangeSeekBarChangeListener {
    final TrimActivity activity;

    TrimRangeSeekListener(TrimActivity trimActivity) {
        this.activity = trimActivity;
    }

    @Override
    public void onRangeSeekBarValuesChanged(RangeSeekBar rangeSeekBar, Number minValue, Number maxValue) {
        // minValue is cast to Integer, so the seek bar must hold Integer values; multiplying
        // seconds by 1000 gives the player position in milliseconds.
        this.activity.exoPlayer.seekTo((long) (((Integer) minValue).intValue() * 1000));
        this.activity.tvleft.setText(this.activity.formatTime( rangeSeekBar.getSelectedMinValue().intValue()));
        this.activity.tvright.setText(this.activity.formatTime( rangeSeekBar.getSelectedMaxValue().intValue()));
    }
}
