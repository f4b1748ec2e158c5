/*
 * Binds the player view of the single-video screen in ButterKnife style. The constructor finds the
 * required view by id and stores it in the activity, and unbind clears that field once.
 */
package lannerel.videoeditorcutter.Activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;

import lannerel.videoeditorcutter.R;

public class VideoViewActivity_ViewBinding implements Unbinder {
    private VideoViewActivity target;

    public VideoViewActivity_ViewBinding(VideoViewActivity target, View source) {
        this.target = target;

        // If the view is missing or of another type, the lookup fails, naming the field in its
        // message.
        target.simpleExoPlayerView = Utils.findRequiredViewAsType(source, R.id.videoviewActivity, "field 'simpleExoPlayerView'", PlayerView.class);
    }

    @Override
    public void unbind() {
        VideoViewActivity target = this.target;
        // A second unbind call throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.simpleExoPlayerView = null;
    }

}
