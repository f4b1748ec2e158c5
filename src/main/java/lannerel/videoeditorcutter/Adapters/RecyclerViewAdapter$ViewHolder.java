/*
 * Holder type with a circular image and a name label, both filled by its matching view binding.
 */
package lannerel.videoeditorcutter.Adapters;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecyclerViewAdapter$ViewHolder extends RecyclerView.ViewHolder {
  CircleImageView image;

  TextView name;

  protected RecyclerViewAdapter$ViewHolder() {
    super(null);
  }
}
