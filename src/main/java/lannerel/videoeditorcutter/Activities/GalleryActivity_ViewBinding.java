/*
 * Finds GalleryActivity's ad banner, grid and back button by id and stores them in its fields,
 * then clears them again on unbind. Each lookup is required, so a missing view throws in the
 * constructor. unbind may run once: it drops the target first, so a second call throws
 * IllegalStateException.
 */
package lannerel.videoeditorcutter.Activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import lannerel.videoeditorcutter.R;

public class GalleryActivity_ViewBinding implements Unbinder {
    private GalleryActivity target;

    public GalleryActivity_ViewBinding(GalleryActivity target, View source) {
        this.target = target;

        target.adView = Utils.findRequiredViewAsType(source, R.id.adViewGallery, "field 'adView'", AdView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.backGallery, "field 'imageViewBack'", ImageView.class);
    }

    public void unbind() {
        GalleryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adView = null;
        target.recyclerView = null;
        target.imageViewBack = null;
    }
}
