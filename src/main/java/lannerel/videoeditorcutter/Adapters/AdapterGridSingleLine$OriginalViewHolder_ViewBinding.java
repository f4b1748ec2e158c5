/*
 * Fills the single-line gallery holder's image, name and parent-layout fields from an item view,
 * and clears them again on unbind.
 */
package lannerel.videoeditorcutter.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannerel.videoeditorcutter.R;

public class AdapterGridSingleLine$OriginalViewHolder_ViewBinding implements Unbinder {
  private AdapterGridSingleLine.OriginalViewHolder target;

  public AdapterGridSingleLine$OriginalViewHolder_ViewBinding(AdapterGridSingleLine.OriginalViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class, and names
    // the field in the message.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.lyt_parent = Utils.findRequiredView(source, R.id.lyt_parent, "field 'lyt_parent'");
  }

  @Override
  public void unbind() {
    AdapterGridSingleLine.OriginalViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
    target.lyt_parent = null;
  }
}
