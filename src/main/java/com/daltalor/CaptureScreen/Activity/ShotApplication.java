/*
 * Three plain fields that other components set and read; nothing here requests consent or checks
 * what is stored.
 */
package com.daltalor.CaptureScreen.Activity;

import android.app.Application;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;

/**
 * Holds the screen-capture consent for the whole process, so a new MainActivity and the capture
 * service reuse the token the user granted once.
 */
public class ShotApplication extends Application {
    /**
     * These stay 0 and null until set, so readers see no consent before the first grant is stored.
     */
    private int resultCode;
    private Intent resultData;
    private MediaProjectionManager projectionManager;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public Intent getResultData() {
        return resultData;
    }

    public void setResultData(Intent resultData) {
        this.resultData = resultData;
    }

    public MediaProjectionManager getProjectionManager() {
        return projectionManager;
    }

    public void setMediaProjectionManager(MediaProjectionManager projectionManager) {
        this.projectionManager = projectionManager;
    }
}
