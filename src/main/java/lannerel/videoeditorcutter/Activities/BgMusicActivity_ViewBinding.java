/*
 * Looks up the four views BgMusicActivity uses in the given root view and stores them in its
 * fields, then nulls those fields again on unbind.
 */
package lannerel.videoeditorcutter.Activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;

import lannerel.videoeditorcutter.R;

public class BgMusicActivity_ViewBinding implements Unbinder {
    private BgMusicActivity target;

    public BgMusicActivity_ViewBinding(BgMusicActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is absent or its view has another type, naming
        // the field in the message.
        target.back = Utils.findRequiredViewAsType(source, R.id.backBgMusic, "field 'back'", ImageView.class);
        target.addmusic = Utils.findRequiredViewAsType(source, R.id.addmusic, "field 'addmusic'", ImageView.class);
        target.imageViewBackgroundBlur = Utils.findRequiredViewAsType(source, R.id.imageViewBackgroundBlurBgMusic, "field 'imageViewBackgroundBlur'", ImageView.class);
        target.simpleExoPlayerView = Utils.findRequiredViewAsType(source, R.id.simpleExoPlayerBgMusic, "field 'simpleExoPlayerView'", PlayerView.class);
    }

    @Override
    public void unbind() {
        BgMusicActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.addmusic = null;
        target.imageViewBackgroundBlur = null;
        target.simpleExoPlayerView = null;
    }
}
