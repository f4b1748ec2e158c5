package lannerel.videoeditorcutter.Activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.a.a_2;

import lannerel.videoeditorcutter.R;

/**
 * Binds the recycler list and back button of activity_conversion to ConversionActivity fields by
 * id.
 */
public class ConversionActivity_ViewBinding implements Unbinder {
    private ConversionActivity target;

    public ConversionActivity_ViewBinding(ConversionActivity target, View source) {
        this.target = target;

        target.recyclerView = a_2.b(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.backImg = a_2.b(source, R.id.backConversion, "field 'backImg'", ImageView.class);
    }
}
