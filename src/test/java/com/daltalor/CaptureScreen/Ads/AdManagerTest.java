/*
 * Checks how AdManager and the base screen with ads place banners, refresh them and gate
 * interstitials. Every listed screen gets exactly one AdView in its adView_container. While
 * offline the banner stays as it is; once a network is reported, the next check replaces it.
 * AdManager holds static state (adsEnabled, interstitialAd, its handler and timers) that outlives
 * a test, so that state is reset afterwards, and a screen's own network check must be cancelled
 * when the screen is destroyed.
 */
package com.daltalor.CaptureScreen.Ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.app.capturescreen688.R;
import com.daltalor.CaptureScreen.Activity.AboutActivity;
import com.daltalor.CaptureScreen.Activity.ChangeColorActivity;
import com.daltalor.CaptureScreen.Activity.Edit.EditImageActivity;
import com.daltalor.CaptureScreen.Activity.HistoryActivity;
import com.daltalor.CaptureScreen.Activity.MenuActivity;
import com.daltalor.CaptureScreen.Activity.ResultActivity;
import com.daltalor.CaptureScreen.Activity.RotateActivity;
import com.daltalor.CaptureScreen.Activity.SettingActivity;
import com.daltalor.CaptureScreen.MainActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

/**
 * Job 11: ads through the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @After
    public void adsBackOn() {
        // adsEnabled is static and survives between tests, and one test turns it off, so it is set
        // back after each test.
        AdManager.adsEnabled = true;
    }

    private static ViewGroup banner(Activity screen) {
        return screen.findViewById(R.id.adView_container);
    }

    @Test
    public void everyScreenGetsItsBannerView() {
        // Lets HistoryActivity load without asking for access, so every screen sets up the same
        // way.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        for (Class<? extends Activity> screen : Arrays.asList(MenuActivity.class, MainActivity.class, HistoryActivity.class,
                ResultActivity.class, SettingActivity.class, ChangeColorActivity.class, RotateActivity.class,
                AboutActivity.class, EditImageActivity.class)) {
            ViewGroup container = banner(Robolectric.buildActivity(screen).setup().get());
            // The screen's name is the failure message, telling which screen missed its banner.
            assertEquals(screen.getSimpleName(), 1, container.getChildCount());
            assertTrue(container.getChildAt(0) instanceof AdView);
        }
    }

    @Test
    public void theBannerReloadsWhenTheNetworkComesBack() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is the offline state: after 5 seconds of checks the banner is
        // still the same view object.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity screen = Robolectric.buildActivity(RotateActivity.class).setup().get();
        View first = banner(screen).getChildAt(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertSame(first, banner(screen).getChildAt(0));

        // Once connected, a check within the next 5 seconds swaps in a new banner view, and the
        // container still holds only one child.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNotSame(first, banner(screen).getChildAt(0));
        assertEquals(1, banner(screen).getChildCount());
    }

    @Test
    public void theInterstitialGateHandsOnAtOnceWithoutALoadedAdOrWithAdsOff() {
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        boolean[] handedOn = {false, false};
        // With no interstitial loaded, the callback runs at once, before showInterstitial returns.
        AdManager.showInterstitial((result, code) -> handedOn[0] = true, about);
        assertTrue(handedOn[0]);

        // A loaded ad whose show does nothing is put in the static field, so only adsEnabled being
        // false can make the call hand on at once.
        ReflectionHelpers.setStaticField(AdManager.class, "interstitialAd", new InterstitialAd() {
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {}
            public void show(Activity activity) {}
        });
        AdManager.adsEnabled = false;
        AdManager.showInterstitial((result, code) -> handedOn[1] = true, about);
        // resetAds runs before the assertion so AdManager's static state is reset even if the
        // check fails.
        AdManager.resetAds();
        assertTrue(handedOn[1]);
    }

    @Test
    public void aDestroyedScreenStopsItsBannerChecks() {
        ActivityController<RotateActivity> controller = Robolectric.buildActivity(RotateActivity.class).setup();
        MyBaseActivityWithAds screen = controller.get();
        // While the screen is alive its network check is queued on its handler; destroy must
        // remove it so no check runs for a dead screen.
        assertTrue(screen.handler.hasCallbacks(screen.networkCheckTask));
        controller.pause().stop().destroy();
        assertFalse(screen.handler.hasCallbacks(screen.networkCheckTask));
    }

    @Test
    public void adsPreferenceOffLeavesTheBannerOutAndResetClearsTheTimers() {
        // commit writes synchronously, so the menu screen sees ads switched off during setup.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean(AdManager.adsPrefKey, false).commit();
        Activity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        assertFalse(AdManager.adsEnabled);
        assertEquals(0, banner(menu).getChildCount());

        // The interval timer is queued even with ads off; resetAds must remove it together with
        // the network check.
        assertTrue(AdManager.handler.hasCallbacks(AdManager.intervalResetTask));
        // Taken before resetAds so the check below is against the runnable that was scheduled,
        // whatever resetAds does to the field.
        Runnable networkCheck = AdManager.networkCheck;
        AdManager.resetAds();
        assertFalse(AdManager.handler.hasCallbacks(AdManager.intervalResetTask));
        assertFalse(AdManager.handler.hasCallbacks(networkCheck));
    }
}
