/*
 * Main-screen base that starts the Mobile Ads SDK, then reads the ads preference and starts
 * AdManager's interstitial window and network polling; onDestroy resets that shared state.
 */
package com.daltalor.CaptureScreen.Ads;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public abstract class MyBaseMainActivity extends MyBaseActivityWithAds {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

            }
        });

        // Read before startInterstitialCycle, so its reload check sees the stored adsEnabled
        // value.
        AdManager.loadAdsPreference(getApplicationContext());
        AdManager.startInterstitialCycle(this);
        AdManager.startNetworkCheck(this);

    }

    @Override
    protected void onDestroy() {
        AdManager.resetAds();
        super.onDestroy();
    }
}
