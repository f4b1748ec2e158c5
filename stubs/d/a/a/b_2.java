// Stand-in for the blur library's entry point (under the names the app calls): hands the work
// to the served jp.wasabeef:blurry library, synchronously.
package d.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import jp.wasabeef.blurry.Blurry;

public class b_2 {

    public static b_3 a(Context context) {
        return new b_3(context);
    }

    public static class b_3 {
        private final Context context;
        private int radius = 25;
        private c_2 callback;

        b_3(Context context) {
            this.context = context;
        }

        public b_3 a(int radius) {
            this.radius = radius;
            return this;
        }

        public b_3 a(c_2 callback) {
            this.callback = callback;
            return this;
        }

        public BitmapBlur a(Bitmap source) {
            return new BitmapBlur(context, radius, source, callback);
        }
    }

    public static class BitmapBlur {
        private final Context context;
        private final int radius;
        private final Bitmap source;
        private final c_2 callback;

        BitmapBlur(Context context, int radius, Bitmap source, c_2 callback) {
            this.context = context;
            this.radius = radius;
            this.source = source;
            this.callback = callback;
        }

        public void a(ImageView target) {
            Blurry.with(context).radius(radius).from(source).into(target);
            if (callback != null) {
                callback.a((BitmapDrawable) target.getDrawable());
            }
        }
    }
}
