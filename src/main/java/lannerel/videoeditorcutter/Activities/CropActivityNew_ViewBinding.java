/*
 * Looks up each view that CropActivityNew uses in the given root view by resource id, stores it in
 * the activity's fields, and later clears those fields. The constructor does every lookup at once.
 * unbind must come after it and may run only once: it sets the kept target to null, so a second
 * call throws IllegalStateException. The quoted field names are the text Butter Knife puts in its
 * error when a required view is missing or has the wrong class.
 */
package lannerel.videoeditorcutter.Activities;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannerel.videoeditorcutter.R;
import lannerel.videoeditorcutter.Utils.CropUtils.CropVideoView;
import lannerel.videoeditorcutter.Utils.CropUtils.VideoSliceSeekBarH;

public class CropActivityNew_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; it becomes null once unbind has run, which is how a
     * repeated unbind is detected.
     */
    private CropActivityNew target;

    /**
     * source is the root view to search. Every lookup is required, so a missing id or a view of
     * another class makes the constructor throw before the remaining fields are set.
     */
    public CropActivityNew_ViewBinding(CropActivityNew target, View source) {
        this.target = target;

        target.mCropVideoView = Utils.findRequiredViewAsType(source, R.id.simpleExoPlayerTrim, "field 'mCropVideoView'", CropVideoView.class);
        target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'mIvPlay'", ImageView.class);
        target.backTrim = Utils.findRequiredViewAsType(source, R.id.backTrim, "field 'backTrim'", ImageView.class);
        target.imgCropBlur = Utils.findRequiredViewAsType(source, R.id.imgCropBlur, "field 'imgCropBlur'", ImageView.class);
        target.mIvAspectRatio = Utils.findRequiredViewAsType(source, R.id.ivAspectRatio, "field 'mIvAspectRatio'", AppCompatImageView.class);
        target.mIvDone = Utils.findRequiredViewAsType(source, R.id.saveTrim, "field 'mIvDone'", ImageView.class);
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'mTvProgress'", TextView.class);
        target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tvRightDuration, "field 'mTvDuration'", TextView.class);
        // The seek bar is looked up under the id tvLeftDuration, so the layout must hold a
        // VideoSliceSeekBarH under that id or the class check throws.
        target.mTmbProgress = Utils.findRequiredViewAsType(source, R.id.tvLeftDuration, "field 'mTmbProgress'", VideoSliceSeekBarH.class);
        // Kept as a plain View with no class check, so a view of any class may carry this id.
        target.mAspectMenu = Utils.findRequiredView(source, R.id.aspectMenu, "field 'mAspectMenu'");
        target.mTvAspectCustom = Utils.findRequiredViewAsType(source, R.id.tvAspectCustom, "field 'mTvAspectCustom'", TextView.class);
        target.mTvAspectSquare = Utils.findRequiredViewAsType(source, R.id.tvAspectSquare, "field 'mTvAspectSquare'", TextView.class);
        target.mTvAspectPortrait = Utils.findRequiredViewAsType(source, R.id.tvAspectPortrait, "field 'mTvAspectPortrait'", TextView.class);
        target.mTvAspectLandscape = Utils.findRequiredViewAsType(source, R.id.tvAspectLandscape, "field 'mTvAspectLandscape'", TextView.class);
        target.mTvAspect4by3 = Utils.findRequiredViewAsType(source, R.id.tvAspect4by3, "field 'mTvAspect4by3'", TextView.class);
        target.mTvAspect16by9 = Utils.findRequiredViewAsType(source, R.id.tvAspect16by9, "field 'mTvAspect16by9'", TextView.class);
    }

    public void unbind() {
        CropActivityNew target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the guard above catches a second call.
        this.target = null;

        // Dropping each view reference lets the views be collected with the layout; these fields
        // are null from here on, so code that runs after unbind must not use them.
        target.mCropVideoView = null;
        target.mIvPlay = null;
        target.backTrim = null;
        target.imgCropBlur = null;
        target.mIvAspectRatio = null;
        target.mIvDone = null;
        target.mTvProgress = null;
        target.mTvDuration = null;
        target.mTmbProgress = null;
        target.mAspectMenu = null;
        target.mTvAspectCustom = null;
        target.mTvAspectSquare = null;
        target.mTvAspectPortrait = null;
        target.mTvAspectLandscape = null;
        target.mTvAspect4by3 = null;
        target.mTvAspect16by9 = null;
    }
}
