package lannerel.videoeditorcutter.Activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.a.a_2;

import com.google.android.exoplayer2.ui.PlayerView;

import lannerel.videoeditorcutter.R;

/**
 * Binds the views of new_bg_music to BgMusicActivity fields by id; each lookup requires the view
 * to exist with the stated type.
 */
public class BgMusicActivity_ViewBinding implements Unbinder {
    private BgMusicActivity target;

    public BgMusicActivity_ViewBinding(BgMusicActivity target, View source) {
        this.target = target;

        target.back = a_2.b(source, R.id.backBgMusic, "field 'back'", ImageView.class);
        target.addmusic = a_2.b(source, R.id.addmusic, "field 'addmusic'", ImageView.class);
        target.imageViewBackgroundBlur = a_2.b(source, R.id.imageViewBackgroundBlurBgMusic, "field 'imageViewBackgroundBlur'", ImageView.class);
        target.simpleExoPlayerView = a_2.b(source, R.id.simpleExoPlayerBgMusic, "field 'simpleExoPlayerView'", PlayerView.class);
    }
}
