/*
 * Static ad controller shared by every screen: it loads banners into an activity's container and
 * gates a full-screen interstitial behind a time window. Static fields hold the one interstitial,
 * its loaded flag, the window state, the ads preference and the last network result. One handler
 * runs intervalResetTask, which reopens the window every three minutes, and NetworkCheckTask,
 * which polls every four seconds and asks for a reload when the network returns. The main screen
 * calls loadAdsPreference, then startInterstitialCycle, then startNetworkCheck, and resetAds
 * cancels all handler work. showInterstitial answers its callback with (0, 0), at once when no ad
 * is shown, or when a shown ad is dismissed.
 */
package com.daltalor.CaptureScreen.Ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.app.capturescreen688.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdManager {

    /**
     * Each load gets a new default request with no extra targeting; banners and interstitials both
     * use it.
     */
    protected static AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Key in the default SharedPreferences that loadAdsPreference reads; a missing entry counts as
     * ads on.
     */
    public static String adsPrefKey = "key_ads";

    public static String getAppId(Context context) {
        return "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";
    }

    private static String getBannerAdUnitId(Context context) {
        return "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    }

    private static String getInterstitialAdUnitId(Context context) {
        return "111";
    }

    private static MobileAds mobileAds;

    private static InterstitialAd interstitialAd;
    // 1 = an interstitial may be shown, 0 = waiting for the interval to pass
    private static int interstitialState = 1;
    private static String logTag = "MyAdsController";
    public static boolean adsEnabled = true;
    /**
     * True from a successful load until a shown ad is dismissed or a load fails; showInterstitial
     * shows only when this is true and interstitialAd is set.
     */
    private static boolean interstitialLoaded = false;
    /**
     * Kept so that repeated startNetworkCheck calls reuse one task; resetAds clears it.
     */
    static NetworkCheckTask networkCheck;
    /**
     * 3 * 60 * 1000 = 180000 ms, the wait after a dismissal before another interstitial may be
     * shown.
     */
    static final int interstitialIntervalMs = 3 * 60 * 1000;
    /**
     * Shared by intervalResetTask and NetworkCheckTask, so one removeCallbacksAndMessages(null) in
     * resetAds stops both; the no-argument Handler binds to the looper of the thread that creates
     * it.
     */
    public static Handler handler = new Handler();
    /**
     * Opens the window and reposts itself, so after a dismissal the state returns to 1 at 180000
     * ms and is set to 1 again on each later tick.
     */
    public static Runnable intervalResetTask = new Runnable() {
        @Override
        public void run() {
            interstitialState = 1;
            handler.postDelayed(intervalResetTask, interstitialIntervalMs);
        }
    };
    /**
     * Last poll result; NetworkCheckTask asks for a reload only when this goes from false to true.
     */
    static boolean networkAvailable = false;

    /**
     * Loads the first interstitial only when none is held, then posts intervalResetTask at once,
     * so the window starts open and the three-minute ticks begin.
     */
    public static void startInterstitialCycle(Activity activity) {
        if (interstitialAd == null) {
            loadInterstitial(activity);
        }
        reloadInterstitialIfNeeded(activity);
        handler.post(intervalResetTask);
    }

    public static void startNetworkCheck(Activity activity) {
        if (handler == null) {
            handler = new Handler();
        }
        // Only the first activity passed is kept until resetAds. Later calls repost the same task
        // with that activity.
        if (networkCheck == null) {
            networkCheck = new NetworkCheckTask(activity);
        }
        // The first check runs at once; each run then schedules the next one after 4000 ms.
        handler.post(networkCheck);
    }

    /**
     * Loading is asynchronous and the outcome arrives in the callback; a failure only clears
     * interstitialLoaded and leaves interstitialAd with its previous value.
     */
    private static void loadInterstitial(Activity activity) {
        InterstitialAd.load(activity, getInterstitialAdUnitId(activity),
                buildAdRequest(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        AdManager.interstitialAd = interstitialAd;
                        interstitialLoaded = true;
                        super.onAdLoaded(interstitialAd);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialLoaded = false;
                        super.onAdFailedToLoad(loadAdError);
                    }
                });
    }

    /**
     * Cancels every callback on the shared handler, drops the network task and reopens the interval
     * window (state 1).
     */
    public static void resetAds() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        try {
            // With no ad held, the next startInterstitialCycle starts a fresh load.
            if (interstitialAd != null) {
                interstitialAd = null;
            }
        } catch (Exception ex) {

        }

        interstitialState = 1;
        // The next startNetworkCheck takes the activity it is given.
        networkCheck = null;
    }

    /**
     * Reloads only an ad object that exists but is used up or failed to load, and only while ads
     * are enabled; the first load comes from startInterstitialCycle.
     */
    public static void reloadInterstitialIfNeeded(Activity activity) {
        if (adsEnabled) {
            if (interstitialAd != null && !interstitialLoaded) {
                loadInterstitial(activity);
            }
        }
    }

    public static void loadAdsPreference(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        adsEnabled = prefs.getBoolean(adsPrefKey, true);
    }

    /**
     * An ad is shown only when three conditions hold: state 1, ads enabled, and a loaded ad.
     * Example: a loaded ad at state 1 is shown; on dismissal the flag clears, a reload starts, the
     * state drops to 0 and the reset timer restarts, so the next show is possible 180000 ms later,
     * and only then is the callback told. In every other case the callback gets (0, 0) at once,
     * and in the closed-window and not-loaded cases a reload is also tried.
     */
    public static void showInterstitial(AdCallback callback, Activity activity) {
        if (interstitialAd == null) {
            callback.onResult(0, 0);
            return;
        }
        if (interstitialState == 1) {
            if (adsEnabled) {
                if (interstitialAd != null && interstitialLoaded) {
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // A shown ad is used up, so the next one is loaded.
                            interstitialLoaded = false;
                            reloadInterstitialIfNeeded(activity);
                            interstitialState = 0;
                            // Removing the pending reset first leaves a single timer, so the wait
                            // counts from this dismissal and not from the older tick.
                            handler.removeCallbacks(intervalResetTask);
                            handler.postDelayed(intervalResetTask, interstitialIntervalMs);
                            callback.onResult(0, 0);
                        }
                    });
                    interstitialAd.show(activity);
                } else {
                    callback.onResult(0, 0);
                    reloadInterstitialIfNeeded(activity);
                }
            } else {
                callback.onResult(0, 0);
            }
        } else {
            callback.onResult(0, 0);
            reloadInterstitialIfNeeded(activity);
        }
    }

    /**
     * A new AdView is built on each call, and its size and unit id are set only while it has no
     * unit id. The activity's layout must contain adView_container, because the container is used
     * without a null check when ads are enabled.
     */
    public static void loadBannerAd(Activity activity) {
        AdView mAdView = new AdView(activity);
        String id = mAdView.getAdUnitId();
        if (id == null || id.equals("")) {
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(getBannerAdUnitId(activity));
        }
        RelativeLayout adContainer = activity.findViewById(R.id.adView_container);
        if (adsEnabled) {
            // Clearing the container first means repeated calls, such as one per network
            // reconnect, replace the banner instead of stacking banners.
            adContainer.removeAllViews();

            try {
                adContainer.addView(mAdView);
            } catch (Exception ex) {

            }

            mAdView.loadAd(buildAdRequest());

            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.e(logTag, "onAdFailedToLoad: " + loadAdError);
                }

                @Override
                public void onAdLoaded() {
                    Log.e(logTag, "onAdLoaded: Loading thanh cong");
                    super.onAdLoaded();
                }
            });
        }

    }

    /**
     * Polling task tied to the activity it was built with; it keeps rescheduling itself until the
     * shared handler is cleared.
     */
    static class NetworkCheckTask implements Runnable {
        Activity activity;

        public NetworkCheckTask(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Only a change from no network to network triggers a reload. For polls of off, off,
            // on, on, the reload happens once, on the third run.
            if (!networkAvailable && NetworkChecker.isNetworkAvailable(activity)) {
                reloadInterstitialIfNeeded(activity);
            }

            if (NetworkChecker.isNetworkAvailable(activity)) {
                networkAvailable = true;
            } else {
                networkAvailable = false;
            }
            handler.postDelayed(this, 4000);
        }
    }

}
