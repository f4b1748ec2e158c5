/*
 * Builds the launcher's splash and advances the main looper's clock by three seconds, then checks
 * what the splash started. Without a loaded interstitial it starts VideoPickerActivity and
 * finishes. With one loaded, the home intent waits until the ad's listener reports that the ad
 * closed. Home is then built from that intent to check its layout before any video is picked.
 */
package lannerel.videoeditorcutter.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher shows the splash, then the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void splashLeadsHomeWhenNoAdLoaded() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // idleFor runs every task posted to fire within the next three seconds, so the splash
        // delay has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(VideoPickerActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        VideoPickerActivity picker = Robolectric.buildActivity(VideoPickerActivity.class, home).setup().get();
        // With no video picked yet, home shows its coordinator layout and hides the toolbar.
        assertEquals(View.VISIBLE, picker.coordinatorLayout.getVisibility());
        assertEquals(View.GONE, picker.toolBar.getVisibility());
    }

    @Test
    public void loadedAdIsShownFirstAndItsCloseLeadsHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.interstitialAd.setLoadedForTest(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // A loaded ad holds the home intent back past the splash delay.
        assertNull(shadowOf(splash).getNextStartedActivity());
        splash.interstitialAd.getAdListener().onAdClosed();
        assertEquals(VideoPickerActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
