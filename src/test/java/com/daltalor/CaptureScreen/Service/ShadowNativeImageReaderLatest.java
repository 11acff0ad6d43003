/*
 * Subclasses ShadowNativeImageReader with native methods called by default, so every ImageReader
 * method keeps its native host behaviour except acquireLatestImage, which becomes one call to
 * acquireNextImage.
 */
package com.daltalor.CaptureScreen.Service;

import android.media.Image;
import android.media.ImageReader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowNativeImageReader;

/**
 * On the host acquireNextImage() never returns null, so the real acquireLatestImage() loops forever.
 */
@Implements(value = ImageReader.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowNativeImageReaderLatest extends ShadowNativeImageReader {
    @RealObject
    ImageReader reader;

    @Implementation
    protected Image acquireLatestImage() {
        // Hands back the next queued image instead of draining the queue to the newest one.
        return reader.acquireNextImage();
    }
}
