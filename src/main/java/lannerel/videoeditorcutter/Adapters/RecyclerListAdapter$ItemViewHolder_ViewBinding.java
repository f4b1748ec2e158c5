/*
 * Fills the reorderable list holder's thumbnail and options button from ids iv_image and
 * buttonOptions, and nulls both on unbind.
 */
package lannerel.videoeditorcutter.Adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannerel.videoeditorcutter.R;

public class RecyclerListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RecyclerListAdapter.ItemViewHolder target;

  public RecyclerListAdapter$ItemViewHolder_ViewBinding(RecyclerListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    // Both lookups ask for ImageView, so the options button in the layout must be an ImageView, or
    // binding throws.
    target.buttonOptions = Utils.findRequiredViewAsType(source, R.id.buttonOptions, "field 'buttonOptions'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecyclerListAdapter.ItemViewHolder target = this.target;
    // The target is nulled first, so a second unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.buttonOptions = null;
  }
}
