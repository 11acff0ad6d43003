/*
 * Registers at construction, so readings start at once. Each reading is turned into a multiple of
 * gravity and compared with a level read from the service at that moment, so moving the seek bar
 * takes effect on the next reading. The listener may be set later; readings before that never fire
 * and never start the slop window.
 */
package com.daltalor.CaptureScreen.Service;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the accelerometer from construction until stop(). A shake is a reading whose force
 * passes the service's shakeThreshold, the 0–100 level of MainActivity's seek bar: level 0 needs
 * just over 1 g (the device at rest), each 50 more needs 1 g more, so level 100 needs 3 g.
 */
public class ShakeDetector implements SensorEventListener {
    /**
     * Readings of one shake within this time fire once.
     */
    private static final long SHAKE_SLOP_NS = 1_000_000_000L;

    public interface ShakeListener {
        void onShake();
    }

    private final CaptureScreenService service;
    private final SensorManager sensorManager;
    private ShakeListener listener;
    /**
     * Timestamp in nanoseconds of the last shake that fired; starts at 0.
     */
    private long lastShake;

    public ShakeDetector(CaptureScreenService service) {
        this.service = service;
        sensorManager = (SensorManager) service.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Without an accelerometer nothing registers and no shake ever fires.
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void setOnShakeListener(ShakeListener listener) {
        this.listener = listener;
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        float gForce = (float) Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
        // Level 25 gives 1 + 25 / 50 = 1.5 g.
        float needed = 1f + service.shakeThreshold / 50f;
        // Readings under one second after the last fired shake are dropped, so one shaking motion
        // fires once.
        if (gForce > needed && listener != null && event.timestamp - lastShake > SHAKE_SLOP_NS) {
            lastShake = event.timestamp;
            listener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
