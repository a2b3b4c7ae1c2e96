/*
 * Tests AdWebView's magnetic field bridge under Robolectric. With a magnetic sensor present,
 * attaching the view registers one listener, each reading is passed to the page as a JavaScript
 * call, and detaching unregisters the listener. Without a sensor, no listener is registered, and a
 * reading handed straight to a MagneticSensorListener evaluates nothing. attach sets a frame as
 * the content and adds a new view to it, so the view is attached to the window.
 */
package com.solrovo.sensorads.android.ads.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AdWebViewTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final SensorManager sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
    private final FrameLayout frame = new FrameLayout(activity);

    private AdWebView attach() {
        activity.setContentView(frame);
        AdWebView view = new AdWebView(activity);
        frame.addView(view);
        return view;
    }

    @Test
    public void fieldLevelReachesThePageUntilDetached() {
        Locale locale = Locale.getDefault();
        // A German default locale checks that the numbers in the script keep a period as the
        // decimal separator rather than a comma.
        Locale.setDefault(Locale.GERMANY);
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensorManager).addSensor(sensor);
        AdWebView view = attach();
        assertEquals(1, shadowOf(sensorManager).getListeners().size());
        float[] strengths = {149, 150, 299, 300, 499, 500};
        // The strength is the y value, and the pairs sit on each side of the level boundaries: 149
        // gives 1 and 150 gives 2, 299 gives 2 and 300 gives 3, 499 gives 3 and 500 gives 4.
        int[] levels = {1, 2, 2, 3, 3, 4};
        for (int i = 0; i < strengths.length; i++) {
            shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(sensor).setValues(new float[] {0, strengths[i], 0}).build());
            assertEquals("if (window.devicemagneticfield) { devicemagneticfield(" + levels[i] + ", 0.0, " + strengths[i] + ", 0.0); }",
                    shadowOf(view).getLastEvaluatedJavascript());
        }
        Locale.setDefault(locale);
        frame.removeView(view);
        // Removing the view from the frame detaches it, which must unregister the listener.
        assertTrue(shadowOf(sensorManager).getListeners().isEmpty());
    }

    @Test
    public void withoutSensorNothingRuns() {
        AdWebView view = attach();
        assertFalse(view.magneticSensorSupport);
        assertTrue(shadowOf(sensorManager).getListeners().isEmpty());
        new MagneticSensorListener(view).onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)).setValues(new float[] {0, 300, 0}).build());
        assertNull(shadowOf(view).getLastEvaluatedJavascript());
    }
}
