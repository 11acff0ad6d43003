/*
 * Highlights one view with a TapTargetView overlay and reports a tap on the target through the
 * callback.
 */
package com.daltalor.CaptureScreen.Common;

import android.app.Activity;
import android.view.View;

import com.app.capturescreen688.R;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.daltalor.CaptureScreen.Ads.AdCallback;

public class TutorialHelper {
    /**
     * Sent as the result on every target tap, paired with code 1.
     */
    private static final int tutorialStep = 1;

    /**
     * callback must not be null; it is called only from onTargetClick, so closing the overlay any
     * other way reports nothing.
     */
    public static void showTutorial(Activity activity, View view, String title, String message, int targetRadius, AdCallback callback) {
        TapTarget targetSetup = TapTarget.forView(view, title, message)
                .outerCircleColor(R.color.textColor)
                .targetRadius(targetRadius)
                .transparentTarget(true);

        TapTargetView.showFor(activity, targetSetup, new TapTargetView.Listener() {
            @Override
            public void onTargetClick(TapTargetView view) {
                callback.onResult(tutorialStep, 1);
                // The default handling then closes the overlay.
                super.onTargetClick(view);
            }
        });
    }
}
