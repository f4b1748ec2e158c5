/*
 * Finds ConversionActivity's list and back button in the root view and stores them in its fields;
 * unbind clears them again.
 */
package lannerel.videoeditorcutter.Activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lannerel.videoeditorcutter.R;

public class ConversionActivity_ViewBinding implements Unbinder {
    private ConversionActivity target;

    public ConversionActivity_ViewBinding(ConversionActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or its view is not of the given type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.backImg = Utils.findRequiredViewAsType(source, R.id.backConversion, "field 'backImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        ConversionActivity target = this.target;
        // Unbinding twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.backImg = null;
    }
}
