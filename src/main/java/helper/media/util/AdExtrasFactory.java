package helper.media.util;

import android.content.Context;
import android.os.Bundle;

/**
 * Network extras sent with every ad request: ads are asked for without personalisation.
 */
public class AdExtrasFactory {

    /**
     * Returns a new bundle on every call, so a caller may add to it.
     */
    public static Bundle getExtras(Context context) {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }
}
