/*
 * Robolectric shadow for VirtualDisplay's four-argument constructor. It runs the real constructor
 * and then appends the finished object to the static CREATED list, where a test can find it. The
 * list outlives each test, so a test must clear it before it starts, as CaptureTransformTest does.
 */
package com.daltalor.CaptureScreen.Service;

import android.hardware.display.DisplayManagerGlobal;
import android.hardware.display.IVirtualDisplayCallback;
import android.hardware.display.VirtualDisplay;
import android.view.Display;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Remembers the virtual displays the code creates, so a test can draw the screen into one.
 */
@Implements(VirtualDisplay.class)
public class ShadowCapturingVirtualDisplay {
    /**
     * A copy-on-write list can be iterated by a test while another thread adds a display, without
     * a ConcurrentModificationException.
     */
    public static final List<VirtualDisplay> CREATED = new CopyOnWriteArrayList<>();
    @RealObject
    VirtualDisplay real;

    @Implementation
    protected void __constructor__(DisplayManagerGlobal g, Display d, IVirtualDisplayCallback t, Surface s) {
        // Intercepting the constructor replaces it, so the real one must be invoked explicitly;
        // otherwise the display's fields would stay unset.
        Shadow.invokeConstructor(VirtualDisplay.class, real, ClassParameter.from(DisplayManagerGlobal.class, g),
                ClassParameter.from(Display.class, d), ClassParameter.from(IVirtualDisplayCallback.class, t),
                ClassParameter.from(Surface.class, s));
        // Added only after construction, so the list never holds a half-built display.
        CREATED.add(real);
    }
}
