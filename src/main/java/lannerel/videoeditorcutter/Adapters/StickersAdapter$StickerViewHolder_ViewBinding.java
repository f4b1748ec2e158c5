/*
 * Fills the sticker holder's image field from the view with id imageViewSticker1 and clears it on
 * unbind.
 */
package lannerel.videoeditorcutter.Adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannerel.videoeditorcutter.R;

public class StickersAdapter$StickerViewHolder_ViewBinding implements Unbinder {
  private StickersAdapter.StickerViewHolder target;

  public StickersAdapter$StickerViewHolder_ViewBinding(StickersAdapter.StickerViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the layout lacks this id or the view is not an ImageView.
    target.imageViewSticker = Utils.findRequiredViewAsType(source, R.id.imageViewSticker1, "field 'imageViewSticker'", ImageView.class);
  }

  @Override
  public void unbind() {
    StickersAdapter.StickerViewHolder target = this.target;
    // A second unbind throws, since target is nulled first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewSticker = null;
  }
}
