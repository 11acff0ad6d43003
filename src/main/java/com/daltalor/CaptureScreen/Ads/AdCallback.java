/*
 * Callback through which helpers hand back a result object and an integer code.
 */
package com.daltalor.CaptureScreen.Ads;

public interface AdCallback {
    void onResult(Object result, int code);
}
