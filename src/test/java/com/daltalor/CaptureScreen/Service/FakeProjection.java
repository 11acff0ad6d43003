/*
 * Stands in for the projection binder that the consent screen returns. resultIntent() puts this
 * object as a binder under the media-projection extra key, so the code under test can take it from
 * the intent as it would from a real consent result. The other methods report a projection that
 * stays valid and can capture video but not audio or secure video; they return display flags
 * unchanged and ignore callbacks, launch cookies and task ids.
 */
package com.daltalor.CaptureScreen.Service;

import android.app.ActivityOptions;
import android.content.Intent;
import android.media.projection.IMediaProjection;
import android.media.projection.IMediaProjectionCallback;
import android.os.Bundle;

/**
 * Plays the system's screen-capture consent token (../shared/CAPTURE-TESTING.md).
 */
public class FakeProjection extends IMediaProjection.Stub {
    public Intent resultIntent() {
        Bundle b = new Bundle();
        // The Intent carries no action or data; the bundle with this binder is its only content.
        b.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", this);
        return new Intent().putExtras(b);
    }

    public void start(IMediaProjectionCallback cb) {}
    public void stop() {}
    public boolean canProjectAudio() { return false; }
    public boolean canProjectVideo() { return true; }
    public boolean canProjectSecureVideo() { return false; }
    /**
     * Returns the requested flags as they are, so virtual displays are created with exactly the
     * flags the caller asked for.
     */
    public int applyVirtualDisplayFlags(int f) { return f; }
    public void registerCallback(IMediaProjectionCallback cb) {}
    public void unregisterCallback(IMediaProjectionCallback cb) {}
    public ActivityOptions.LaunchCookie getLaunchCookie() { return null; }
    public void setLaunchCookie(ActivityOptions.LaunchCookie c) {}
    public int getTaskId() { return -1; }
    public void setTaskId(int id) {}
    public boolean isValid() { return true; }
    public void notifyVirtualDisplayCreated(int id) {}
}
