/*
 * Drives CaptureScreenService through the same intents MainActivity and its notification send, and
 * checks the files it saves: their names, size, pixels and media scan, and the viewer it opens
 * afterwards. Native graphics give real bitmap pixels, and the shadows registered in Config let
 * the harness paint the virtual display and have the image reader deliver the frame. setUp grants
 * storage reads and overlay access and clears the shared list of displays, so every test begins
 * without displays; captures then come from shakes, notification taps, floating-button taps or
 * direct calls, each sent through CaptureHarness.capture.
 */
package com.daltalor.CaptureScreen.Service;

import static com.daltalor.CaptureScreen.Service.CaptureHarness.BODY;
import static com.daltalor.CaptureScreen.Service.CaptureHarness.MARKER;
import static com.daltalor.CaptureScreen.Service.CaptureHarness.capture;
import static com.daltalor.CaptureScreen.Service.CaptureHarness.shake;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.app.capturescreen688.R;
import com.daltalor.CaptureScreen.Activity.ResultActivity;
import com.daltalor.CaptureScreen.MainActivity;
import com.daltalor.CaptureScreen.Model.CaptureSettings;
import com.daltalor.CaptureScreen.Utils.AppConstants;
import com.daltalor.CaptureScreen.Utils.PreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * Job 3: the capture service, started as MainActivity starts it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowCapturingVirtualDisplay.class, ShadowNativeImageReaderLatest.class})
public class CaptureScreenServiceTest {
    private Application app;
    private Sensor accelerometer;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Both read permissions are granted, whichever one the running SDK level checks.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(true);
        // The display list is static, so entries left by another test would be painted instead of
        // this one's.
        ShadowCapturingVirtualDisplay.CREATED.clear();
        accelerometer = CaptureHarness.addAccelerometer();
    }

    /**
     * A service started for MAIN with the given switches, as MainActivity starts it once the
     * consent is held.
     */
    private CaptureScreenService startService(boolean overlay, boolean notification, boolean shake, int shakeLevel) {
        CaptureHarness.holdConsent();
        Intent intent = new Intent(app, CaptureScreenService.class).setAction("MAIN")
                .putExtra("sw1", overlay).putExtra("sw2", notification).putExtra("sw3", shake).putExtra("shake", shakeLevel);
        return CaptureHarness.runService(intent);
    }

    /**
     * Counts, and takes, the viewer starts that the captures made.
     */
    private int shown() {
        int n = 0;
        // Each call takes one start from the queue, so a later count covers only what came after
        // this one.
        while (shadowOf(app).getNextStartedActivity() != null) {
            n++;
        }
        return n;
    }

    /**
     * A tap on the floating button, released at once.
     */
    private static void quickTap(CaptureScreenService service) {
        long t = SystemClock.uptimeMillis();
        // Down and up carry the same time and point, so the button reads a tap with no movement
        // and no hold.
        service.captureButton.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160, 130, 0));
        service.captureButton.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 160, 130, 0));
    }

    /**
     * The centre pixel of a saved, unrotated capture of the 320x470 screen.
     */
    private static int centre(File saved) {
        // The centre, (160, 235), lies far from the top-left marker, so a faithful capture reads
        // BODY there.
        return BitmapFactory.decodeFile(saved.getPath()).getPixel(160, 235);
    }

    @Test
    public void shakeAfterTheFirstStartCapturesTheScreenWithTheSavedSettings() {
        // The assertions on the start intent below show these saved switches turn shake on at
        // level 10.
        new PreferencesManager(app).saveCheckboxes(false, false, true, false, false, false, true, true, 10);
        // red tint, 90°, JPG; "show image" on; a new run holds no shared instance
        new PreferencesManager(app).saveSettings(new CaptureSettings(true, true, true, 0, 1, 1, 0));
        CaptureSettings.setInstance(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        ServiceController<CaptureScreenService> controller = CaptureHarness.startFromMain(main);
        Intent start = controller.getIntent();
        assertEquals("MAIN", start.getAction());
        assertTrue(start.getBooleanExtra("sw3", false));
        assertEquals(10, start.getIntExtra("shake", -1));
        CaptureScreenService service = controller.create().startCommand(0, 1).get();
        // Running in the foreground with notification id 1.
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());

        File saved = capture(() -> shake(accelerometer, 15f, 2_000_000_000L));

        // Year, then five two-digit fields, and the .jpg extension from the settings.
        assertTrue(saved.getName(), saved.getName().matches("IMG_MYCAPTURE_\\d{4}(_\\d\\d){5}\\.jpg"));
        Bitmap image = BitmapFactory.decodeFile(saved.getPath());
        // 90° swaps the 320x470 screen to 470 wide and 320 high.
        assertEquals(470, image.getWidth());
        assertEquals(320, image.getHeight());
        // The centre (235, 160) of the turned image and the marker, expected with the saved colour
        // settings applied.
        assertEquals(0xFF96321E, image.getPixel(235, 160));
        // The top-left 20x20 marker lands in columns 450 to 469 and rows 0 to 19, as a clockwise
        // quarter turn places it, so (459, 10) falls inside it.
        assertEquals(0xFF3296FA, image.getPixel(459, 10));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()));
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), shown.getComponent().getClassName());
        // The viewer opens on the first entry.
        assertEquals(0, shown.getIntExtra("POSITION", -1));
    }

    @Test
    public void shakeCapturesOnceOnlyAboveTheUsersLevelAndNotAfterRelease() {
        CaptureSettings.setInstance(new CaptureSettings(true, true, true, 0, 0, 0, 0));
        CaptureScreenService service = startService(false, false, true, 50);
        Intent save = new Intent(app, CaptureScreenService.class).setAction("SAVE");
        // Two captures made before the shakes; shown() then takes away the viewer starts they
        // made, so the counts below cover only shakes.
        capture(() -> service.onStartCommand(save, 0, 2));
        capture(() -> service.onStartCommand(save, 0, 3));
        shown();
        // level 50 needs 2 g
        capture(() -> shake(accelerometer, 18f, 2_000_000_000L));
        assertEquals(0, shown());
        // 21 m/s² is above 2 g, about 19.6 m/s², where 18 m/s² was below it.
        capture(() -> shake(accelerometer, 21f, 4_000_000_000L));
        assertEquals(1, shown());

        service.releaseResources();
        // A reading after releaseResources, however strong, must start no capture.
        capture(() -> shake(accelerometer, 40f, 8_000_000_000L));
        assertEquals(0, shown());
    }

    @Test
    public void aCaptureAt1542IsNamedWithThe24HourClock() {
        // the app reads the wall clock: a zone where it is now 15:42:10
        TimeZone zone = AppConstants.FILE_TIME_FORMAT.getTimeZone();
        // Time of day to show minus the time now, wrapped into one day by floorMod so it fits an
        // int. Example: at 10:00:00 UTC the offset is 56,530,000 − 36,000,000 = 20,530,000 ms
        // (5:42:10), and 10:00:00 plus that reads 15:42:10; at 20:00:00 the raw −15,470,000 wraps
        // to 70,930,000 ms, and 20:00 plus 19:42:10 again reads 15:42:10.
        long offset = Math.floorMod((15 * 60 + 42) * 60_000L + 10_000L - System.currentTimeMillis(), 86_400_000L);
        AppConstants.FILE_TIME_FORMAT.setTimeZone(new SimpleTimeZone((int) offset, "15:42"));
        try {
            CaptureScreenService service = startService(false, false, false, 10);
            String name = capture(service::takeScreenshot).getName();
            // 15 rather than 03 shows the 24-hour clock; the ten seconds past 15:42 leave room
            // before the minute changes.
            assertTrue(name, name.contains("_15_42_"));
        } finally {
            // The formatter is a static shared by every test, so its zone is restored even when
            // the assertion fails.
            AppConstants.FILE_TIME_FORMAT.setTimeZone(zone);
        }
    }

    @Test
    public void floatingButtonCapturesOnQuickTapAndMovesOnDrag() throws InterruptedException {
        CaptureScreenService service = startService(true, false, false, 10);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) service.captureButton.getLayoutParams();

        long down = SystemClock.uptimeMillis();
        service.captureButton.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // A move of 60 across and 30 down from the down point.
        service.captureButton.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_MOVE, 160, 130, 0));
        Thread.sleep(200); // the app reads the wall clock: held longer than 150 ms
        // A drag held over 150 ms saves no file, so the save directory stays empty and capture
        // returns null.
        assertNull(capture(() -> service.captureButton.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, 160, 130, 0))));
        // The button's layout position follows the drag by the same 60 and 30.
        assertEquals(60, params.x);
        assertEquals(30, params.y);

        File saved = capture(() -> quickTap(service));
        assertTrue(saved.exists());
        // The button must be showing again after the capture.
        assertEquals(android.view.View.VISIBLE, service.captureButton.getVisibility());
    }

    @Test
    public void notificationTapsAndAFloatingTapAfterThemCaptureTheScreen() {
        CaptureSettings.setInstance(new CaptureSettings(true, false, true, 0, 0, 0, 0));
        CaptureScreenService service = startService(true, true, false, 10);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification's tap intent, delivered below to onStartCommand as the system would
        // deliver it.
        Intent tap = shadowOf(shadowOf(nm).getNotification(0).contentIntent).getSavedIntent();
        assertEquals("SAVE", tap.getAction());

        assertEquals(BODY, centre(capture(() -> service.onStartCommand(tap, 0, 2))));
        assertNull("show image is off", shadowOf(app).getNextStartedActivity());
        // A second tap must capture the screen again, and so must a floating tap after both.
        assertEquals(BODY, centre(capture(() -> service.onStartCommand(tap, 0, 3))));
        assertEquals(BODY, centre(capture(() -> quickTap(service))));
    }

    @Test
    public void withoutConsentACaptureCreatesNoDisplayAndTheServiceGoesOn() {
        // No holdConsent here, so the service starts with no consent held.
        CaptureScreenService service = CaptureHarness.runService(new Intent(app, CaptureScreenService.class).setAction("MAIN"));
        capture(service::takeScreenshot);
        // The test passes only if the capture returns without throwing and creates no display.
        assertTrue(ShadowCapturingVirtualDisplay.CREATED.isEmpty());
    }

    @Test
    public void releaseResourcesRemovesButtonAndNotificationAndTheNextStartCapturesOnANewDisplay() {
        CaptureScreenService service = startService(true, true, false, 10);
        capture(service::takeScreenshot);
        WindowManager windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        assertTrue(((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews().contains(service.captureButton));
        service.releaseResources();
        // The floating button is off the window manager after release, and notification 0 is
        // cancelled.
        assertFalse(((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews().contains(service.captureButton));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNull(shadowOf(nm).getNotification(0));

        service.onStartCommand(new Intent(app, CaptureScreenService.class).setAction("MAIN"), 0, 2);
        assertEquals(BODY, centre(capture(service::takeScreenshot)));
        // The capture after the new MAIN start ran on a second, new display.
        assertEquals(2, ShadowCapturingVirtualDisplay.CREATED.size());
    }
}
