/*
 * Holder type for the concat video list, with an image, a frame and a checkbox filled by its view
 * binding. Its click handler does nothing.
 */
package lannerel.videoeditorcutter.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ConcatVideoAdapter$ViewHolder extends RecyclerView.ViewHolder
    implements View.OnClickListener,
    View.OnLongClickListener {
  ImageView iv_image;

  FrameLayout frameLayout;

  CheckBox checkBox;

  protected ConcatVideoAdapter$ViewHolder() {
    super(null);
  }

  @Override
  public void onClick(View view) {
  }

  @Override
  public boolean onLongClick(View view) {
    // Returning false leaves the long click unconsumed, so other long-click handling still runs.
    return false;
  }
}
