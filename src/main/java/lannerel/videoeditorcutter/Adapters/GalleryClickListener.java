/*
 * Handles a tap on a gallery cell by passing the row's position, the whole item list and the
 * cell's image view to the gallery activity's popup menu.
 */
package lannerel.videoeditorcutter.Adapters;

import android.view.View;

import lannerel.videoeditorcutter.Activities.GalleryActivity;

class GalleryClickListener implements View.OnClickListener {

    final AdapterGridSingleLine.OriginalViewHolder holder;

    final AdapterGridSingleLine adapterGridSingleLine;

    GalleryClickListener(AdapterGridSingleLine.OriginalViewHolder holder, AdapterGridSingleLine adapterGridSingleLine) {
        this.holder = holder;
        this.adapterGridSingleLine = adapterGridSingleLine;
    }

    @Override
    public void onClick(View view) {
        GalleryActivity activity = (GalleryActivity) adapterGridSingleLine.context;
        // The position is read at tap time, so it reflects any moves since binding. It is
        // NO_POSITION if the row is pending removal or layout.
        activity.showPopupMenu(holder.getAdapterPosition(),adapterGridSingleLine.items,holder.image);
    }

}
