// Stand-in for the blur library's callback (under the name the app calls): receives the blurred image.
package d.a.a;

import android.graphics.drawable.BitmapDrawable;

public interface c_2 {
    void a(BitmapDrawable blurred);
}
