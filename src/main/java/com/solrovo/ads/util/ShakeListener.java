/*
 * Registers for accelerometer events at game rate as soon as it is made. It calls its
 * OnShakeListener when the acceleration magnitude passes the threshold, at most once per second of
 * event time. stop unregisters it, and a device without an accelerometer never reports a shake.
 * The listener may be set after construction; shakes before that are dropped, but they still start
 * the gap.
 */
package com.solrovo.ads.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the accelerometer from its making and tells its listener of each shake: an
 * acceleration of more than SHAKE_G times gravity, with a second at least between two shakes.
 */
public class ShakeListener implements SensorEventListener {
    private static final float SHAKE_G = 2.5f;
    /**
     * Event timestamps are in nanoseconds, so this gap is one second.
     */
    private static final long SHAKE_GAP_NANOS = 1000000000L;

    public interface OnShakeListener {
        void onShake();
    }

    private final SensorManager sensorManager;
    private OnShakeListener onShakeListener;
    /**
     * MIN_VALUE marks that no shake has happened yet. The first shake passes the gap check without
     * being subtracted from this value, since that subtraction would overflow.
     */
    private long lastShake = Long.MIN_VALUE;

    public ShakeListener(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void setOnShakeListener(OnShakeListener listener) {
        onShakeListener = listener;
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // Magnitude in units of g, where a still phone reads about 1. For example, (20, 15, 10)
        // m/s² gives 26.9 / 9.81 ≈ 2.75, which counts as a shake.
        double g = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
        if (g > SHAKE_G && (lastShake == Long.MIN_VALUE || event.timestamp - lastShake >= SHAKE_GAP_NANOS)) {
            lastShake = event.timestamp;
            if (onShakeListener != null) {
                onShakeListener.onShake();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
