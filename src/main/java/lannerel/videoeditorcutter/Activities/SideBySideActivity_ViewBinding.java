/*
 * Fills SideBySideActivity's view fields from a root view and clears them again on unbind; each
 * binding can be unbound once.
 */
package lannerel.videoeditorcutter.Activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannerel.videoeditorcutter.R;

/**
 * Binds the side-by-side screen's views by id; every lookup is required.
 */
public class SideBySideActivity_ViewBinding implements Unbinder {
  private SideBySideActivity target;

  public SideBySideActivity_ViewBinding(SideBySideActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the given type; the quoted field name goes
    // into that error.
    target.back = Utils.findRequiredViewAsType(source, R.id.backSideBySide, "field 'back'", ImageView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.saveSideBySide, "field 'save'", ImageView.class);
    target.addvideo = Utils.findRequiredViewAsType(source, R.id.addVideoSideBySide, "field 'addvideo'", ImageView.class);
    target.bgblur = Utils.findRequiredViewAsType(source, R.id.imageViewBackgroundBlurSideBySide, "field 'bgblur'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerViewSideBySide, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SideBySideActivity target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind hit the check above.
    this.target = null;

    target.back = null;
    target.save = null;
    target.addvideo = null;
    target.bgblur = null;
    target.recyclerview = null;
  }
}
