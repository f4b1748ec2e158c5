/*
 * Binds TrimActivity's view fields to views found by id under a given root view and clears them
 * again. The constructor uses ButterKnife's required-view helper for each id, and the helper
 * throws if a view is missing or has the wrong type, so the layout must contain all seven views.
 * unbind nulls the fields and the stored target, so a second call throws IllegalStateException.
 */
package lannerel.videoeditorcutter.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.PlayerView;

import lannerel.florescu.android.rangeseekbar.RangeSeekBar;
import lannerel.videoeditorcutter.R;

public class TrimActivity_ViewBinding implements Unbinder {
    private TrimActivity target;

    public TrimActivity_ViewBinding(TrimActivity target, View source) {
        this.target = target;

        target.rangeSeekBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'rangeSeekBar'", RangeSeekBar.class);
        target.backgroundImgBlur = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageViewBackgroundBlur, "field 'backgroundImgBlur'", ImageView.class);
        target.tvright = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvright, "field 'tvright'", TextView.class);
        // The left label is looked up under the id tvvleft.
        target.tvleft = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvvleft, "field 'tvleft'", TextView.class);
        target.back = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.backTrim, "field 'back'", ImageView.class);
        target.save = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.saveTrim, "field 'save'", ImageView.class);
        target.simpleExoPlayerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.simpleExoPlayerTrim, "field 'simpleExoPlayerView'", PlayerView.class);


    }

    @Override
    public void unbind() {
        TrimActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rangeSeekBar = null;
        target.backgroundImgBlur = null;
        target.tvright = null;
        target.tvleft = null;
        target.back = null;
        target.save = null;

        // The player view field is cleared as well, but the player it shows is not released here.
        target.simpleExoPlayerView = null;
    }
}
