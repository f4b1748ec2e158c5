/*
 * Fills the concat holder's image, frame and checkbox fields from ids iv_image, frame and
 * checkbox, and nulls them on unbind.
 */
package lannerel.videoeditorcutter.Adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannerel.videoeditorcutter.R;

public class ConcatVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConcatVideoAdapter$ViewHolder target;

  public ConcatVideoAdapter$ViewHolder_ViewBinding(ConcatVideoAdapter$ViewHolder target,
      View source) {
    this.target = target;

    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    // The field names differ from the ids: frameLayout comes from frame and checkBox from
    // checkbox. Renaming either id in the layout must be mirrored here.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameLayout'", FrameLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ConcatVideoAdapter$ViewHolder target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws instead of touching the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.frameLayout = null;
    target.checkBox = null;
  }
}
