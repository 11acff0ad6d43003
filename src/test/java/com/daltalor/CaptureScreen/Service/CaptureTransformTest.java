/*
 * Runs the capture service once per row of cases(), each row with its own rotation, tint, image
 * format and show-image setting, and checks the file it saves. Each run clears the static record
 * of virtual displays, holds consent through CaptureHarness, installs a CaptureSettings instance
 * and starts the service with the MAIN action. capture() then runs takeScreenshot and hands back
 * the saved File. The class's two shadows record created virtual displays and keep
 * acquireLatestImage from looping on the host, and native graphics mode lets BitmapFactory decode
 * real pixels to sample.
 */
package com.daltalor.CaptureScreen.Service;

import static com.daltalor.CaptureScreen.Service.CaptureHarness.capture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.daltalor.CaptureScreen.Model.CaptureSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Job 3's settings on a capture of the 320x470 screen: each rotation moves the top-left marker,
 * each tint changes a known pixel, the image format names the file, "show image" opens the viewer.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowCapturingVirtualDisplay.class, ShadowNativeImageReaderLatest.class})
public class CaptureTransformTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "rotation {0}, tint {1}")
    public static List<Object[]> cases() {
        // Rotations 1 and 3 swap the 320x470 screen to 470x320, and the marker turns with the
        // image: for rotation 2 it lands at (320 - 1 - 10, 470 - 1 - 10) = (309, 459), the mirror
        // of (10, 10) on both axes.
        return Arrays.asList(new Object[][]{
                // rotation, tint, format, show image, width, marker x, marker y, body, marker
                {0, 0, 0, true, 320, 10, 10, 0xFFC8641E, 0xFF64C8FA},
                {1, 1, 0, true, 470, 459, 10, 0xFF96321E, 0xFF3296FA},
                {2, 2, 1, false, 320, 309, 459, 0xFFC83200, 0xFF6496C8},
                {3, 3, 1, true, 470, 10, 309, 0xFF966400, 0xFF32C8C8},
        });
    }

    // One row of cases(); the runner passes the row's columns to the constructor in their listed
    // order.
    private final int rotation, tint, format, width, markerX, markerY, body, marker;
    private final boolean showImage;

    public CaptureTransformTest(int rotation, int tint, int format, boolean showImage, int width, int markerX, int markerY, int body, int marker) {
        this.rotation = rotation;
        this.tint = tint;
        this.format = format;
        this.showImage = showImage;
        this.width = width;
        this.markerX = markerX;
        this.markerY = markerY;
        this.body = body;
        this.marker = marker;
    }

    @Test
    public void captureFollowsTheSettings() {
        Application app = RuntimeEnvironment.getApplication();
        // CREATED is static, so without this the displays from the previous row would still be
        // listed.
        ShadowCapturingVirtualDisplay.CREATED.clear();
        CaptureHarness.holdConsent();
        // Only the show-image, tint, rotation and format arguments differ between rows.
        CaptureSettings.setInstance(new CaptureSettings(false, showImage, false, 0, tint, rotation, format));
        CaptureScreenService service = CaptureHarness.runService(new Intent(app, CaptureScreenService.class).setAction("MAIN"));

        File saved = capture(service::takeScreenshot);

        assertTrue(saved.getName(), saved.getName().endsWith(format == 0 ? ".jpg" : ".png"));
        Bitmap image = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(width, image.getWidth());
        // Width and height always sum to 320 + 470 = 790, so the expected height follows from the
        // expected width.
        assertEquals(790 - width, image.getHeight());
        // The centre pixel lies well away from the corner marker, so it shows the tinted body
        // colour.
        assertEquals(body, image.getPixel(width / 2, (790 - width) / 2));
        assertEquals(marker, image.getPixel(markerX, markerY));
        // Null when the service started no activity, which is what the else branch expects.
        Intent shown = shadowOf(app).getNextStartedActivity();
        if (showImage) {
            assertEquals(0, shown.getIntExtra("POSITION", -1));
        } else {
            assertNull(shown);
        }
    }
}
