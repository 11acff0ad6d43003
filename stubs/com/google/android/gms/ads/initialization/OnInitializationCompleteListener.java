// Stand-in for Google Mobile Ads, which no registry here serves: an ad service is not rebuilt.
// Only the members the app calls; no ad ever loads.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
