/*
 * Fills the side-by-side holder's thumbnail, seek bar and options button from ids iv_image,
 * seekbar and buttonOptions, and nulls them on unbind.
 */
package lannerel.videoeditorcutter.Adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xw.repo.BubbleSeekBar;

import lannerel.videoeditorcutter.R;

public class SideBySideAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SideBySideAdapter.ViewHolder target;

  public SideBySideAdapter$ViewHolder_ViewBinding(SideBySideAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    // The layout view must be a BubbleSeekBar, since the holder configures it through that class's
    // config builder.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", BubbleSeekBar.class);
    target.buttonOptions = Utils.findRequiredViewAsType(source, R.id.buttonOptions, "field 'buttonOptions'", ImageView.class);
  }

  @Override
  public void unbind() {
    SideBySideAdapter.ViewHolder target = this.target;
    // The target is cleared first, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.seekBar = null;
    target.buttonOptions = null;
  }
}
