package lannerel.videoeditorcutter.Utils.CropUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The crop screen's seek bar over the length of the video.
 */
public class VideoSliceSeekBarH extends SeekBar {

    /**
     * Each constructor passes straight to SeekBar, so the bar keeps all of SeekBar's behaviour and
     * styling.
     */
    public VideoSliceSeekBarH(Context context) {
        super(context);
    }

    /**
     * Used when the bar is inflated from a layout file; attrs carries the XML attributes.
     */
    public VideoSliceSeekBarH(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoSliceSeekBarH(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
