// Stand-in for Google Mobile Ads, which no registry here serves: an ad service is not rebuilt.
// Only the members the app calls; no ad ever loads.
package com.google.android.gms.ads;

public class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError(" + code + ", " + message + ")";
    }
}
