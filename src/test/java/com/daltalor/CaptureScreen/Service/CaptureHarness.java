/*
 * Stands in for the device during a capture test: the user's screen-capture consent, the screen
 * content seen by the virtual display a capture creates, and accelerometer readings. startFromMain
 * or holdConsent supplies the consent, runService or the returned controller runs the service, and
 * capture() runs a trigger, paints screen() onto the newest display in
 * ShadowCapturingVirtualDisplay.CREATED, waits on the main looper and returns the newest saved
 * file. CREATED is a static list shared by all captures, so the tests clear it before each run.
 */
package com.daltalor.CaptureScreen.Service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.projection.MediaProjectionManager;
import android.os.Looper;
import android.view.Surface;

import com.app.capturescreen688.R;
import com.daltalor.CaptureScreen.Activity.ShotApplication;
import com.daltalor.CaptureScreen.MainActivity;
import com.daltalor.CaptureScreen.Utils.FileUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;

/**
 * Plays the device for a capture (../shared/CAPTURE-TESTING.md): the consent, the screen and the
 * accelerometer.
 */
public class CaptureHarness {
    /**
     * Body and marker colours differ in every channel, so a saved pixel shows which region it came
     * from.
     */
    public static final int BODY = Color.rgb(200, 100, 30);
    public static final int MARKER = Color.rgb(100, 200, 250);

    /**
     * Start on MainActivity, the consent answered with the fake token: the service to run, with
     * the Intent MainActivity started it with. Its binder is the one MainActivity binds to.
     */
    public static ServiceController<CaptureScreenService> startFromMain(MainActivity main) {
        // Registered for binding before the click, so the bindService call MainActivity makes
        // reaches this controller's service.
        ServiceController<CaptureScreenService> controller = bindable(Robolectric.buildService(CaptureScreenService.class));
        main.findViewById(R.id.btn_start_take).performClick();
        ShadowActivity shadow = shadowOf(main);
        Intent consent = shadow.getNextStartedActivityForResult().intent;
        // Answers the consent screen as if the user agreed; MainActivity then starts the service,
        // and that start is read back below. The returned service is not yet created, so callers
        // still run create() and startCommand().
        shadow.receiveResult(consent, Activity.RESULT_OK, new FakeProjection().resultIntent());
        return controller.withIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    /**
     * The consent as MainActivity leaves it in ShotApplication once granted.
     */
    public static void holdConsent() {
        // The cast holds only while the test application is ShotApplication.
        ShotApplication shot = (ShotApplication) RuntimeEnvironment.getApplication();
        shot.setResultCode(Activity.RESULT_OK);
        shot.setResultData(new FakeProjection().resultIntent());
        shot.setMediaProjectionManager((MediaProjectionManager) shot.getSystemService(Context.MEDIA_PROJECTION_SERVICE));
    }

    public static CaptureScreenService runService(Intent intent) {
        // Creates the service and delivers the intent with flags 0 and start id 1.
        return bindable(Robolectric.buildService(CaptureScreenService.class, intent)).create().startCommand(0, 1).get();
    }

    public static ServiceController<CaptureScreenService> bindable(ServiceController<CaptureScreenService> controller) {
        // Maps the service's component name to the binder from its own onBind, so any bindService
        // for CaptureScreenService connects to this same instance.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(controller.get(), CaptureScreenService.class), controller.get().onBind(null));
        return controller;
    }

    /**
     * The display's 320x470 screen: BODY with a 20x20 MARKER in the top-left corner.
     */
    public static Bitmap screen() {
        Bitmap screen = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
        screen.eraseColor(BODY);
        // Fills x and y from 0 to 19, leaving the rest of the 320x470 bitmap in BODY.
        for (int x = 0; x < 20; x++) {
            for (int y = 0; y < 20; y++) {
                screen.setPixel(x, y, MARKER);
            }
        }
        return screen;
    }

    /**
     * Runs the trigger, shows the screen to the display the capture created, and returns the
     * newest file of the save directory once the capture's steps are done (null if none).
     */
    public static File capture(Runnable trigger) {
        trigger.run();
        // The first 500 ms lets the trigger's work create its virtual display before anything is
        // drawn.
        idle(500);
        if (!ShadowCapturingVirtualDisplay.CREATED.isEmpty()) {
            // The last entry is this capture's display, since displays from earlier captures stay
            // in the list.
            Surface surface = ShadowCapturingVirtualDisplay.CREATED.get(ShadowCapturingVirtualDisplay.CREATED.size() - 1).getSurface();
            Canvas canvas = surface.lockHardwareCanvas();
            canvas.drawBitmap(screen(), 0, 0, null);
            surface.unlockCanvasAndPost(canvas);
        }
        // The next 1000 ms lets the capture read the frame and write its file.
        idle(1000);
        File[] files = new File(FileUtils.getSaveDirectory()).listFiles();
        File newest = null;
        // A missing save directory lists as null and is treated as empty, giving a null result;
        // with equal times the strict comparison keeps the file listed first.
        for (File file : files == null ? new File[0] : files) {
            if (newest == null || file.lastModified() > newest.lastModified()) {
                newest = file;
            }
        }
        return newest;
    }

    public static Sensor addAccelerometer() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Registered with the sensor manager so the service finds a default accelerometer when it
        // registers its listener.
        Sensor accelerometer = org.robolectric.shadows.ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        return accelerometer;
    }

    /**
     * One accelerometer reading of the given force in m/s².
     */
    public static void shake(Sensor accelerometer, float force, long timestampNs) {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The force goes on the x axis only, so the reading's magnitude equals force; the
        // timestamp is in nanoseconds.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{force, 0, 0}).setTimestamp(timestampNs).build());
    }

    public static void idle(long ms) {
        // Advances the paused main looper's clock by ms and runs every task that falls due on the
        // way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
