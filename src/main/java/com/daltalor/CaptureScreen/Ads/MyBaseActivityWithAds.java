/*
 * Base screen that puts a banner in place once its layout is set and polls the network every 4000
 * ms, loading the banner again when the connection comes back. Back handling depends on the
 * screen: ordinary screens clear the polling and leave on one press, while the main screen needs a
 * second press within 2000 ms and then also resets AdManager's shared state.
 */
package com.daltalor.CaptureScreen.Ads;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public abstract class MyBaseActivityWithAds extends AppCompatActivity {
    /**
     * Read only in setContentView, so a subclass that wants no banner must change it before
     * calling setContentView.
     */
    protected boolean showAds = true;
    Handler handler = new Handler();
    /**
     * Last poll result; the banner is reloaded only when this goes from false to true.
     */
    boolean hasNetwork = false;
    Runnable networkCheckTask = new Runnable() {
        @Override
        public void run() {
            if (!hasNetwork && NetworkChecker.isNetworkAvailable(getApplicationContext())) {
                AdManager.loadBannerAd(MyBaseActivityWithAds.this);
            } else if (hasNetwork && !NetworkChecker.isNetworkAvailable(getApplicationContext())) {

            }

            if (NetworkChecker.isNetworkAvailable(getApplicationContext())) {
                hasNetwork = true;
            } else {
                hasNetwork = false;
            }
            // Re-posts itself every 4000 ms and keeps running until the handler is cleared, as
            // leaving by back and onDestroy do.
            handler.postDelayed(networkCheckTask, 4000);
        }
    };

    /**
     * Compares the service's fully qualified class name with each entry in the running-services
     * list.
     */
    public boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Set by the first back press on the main screen and cleared 2000 ms later by a separate
     * Handler, so clearing handler does not cancel that reset.
     */
    private boolean exitPending = false;

    @Override
    public void onBackPressed() {
        if (!(this instanceof MyBaseMainActivity)) {
            handler.removeCallbacksAndMessages(null);
            super.onBackPressed();
        } else {
            if (exitPending) {
                handler.removeCallbacksAndMessages(null);
                AdManager.resetAds();
                super.onBackPressed();
            } else {
                exitPending = true;
                Toast.makeText(this, "Press again to exit", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exitPending = false;
                    }
                }, 2000);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // A screen finished by any path stops its banner checks.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        if (showAds) {
            AdManager.loadBannerAd(this);
            // Starting from the current state keeps the first poll from loading a second banner
            // when the network is already up.
            if (NetworkChecker.isNetworkAvailable(getApplicationContext())) {
                hasNetwork = true;
            }
            // The first poll runs at once.
            handler.post(networkCheckTask);
        }
    }
}
