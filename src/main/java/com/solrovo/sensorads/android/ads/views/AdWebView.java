package com.solrovo.sensorads.android.ads.views;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.webkit.WebView;

/**
 * The ad page's view. While it is attached, a device with a magnetic field sensor tells the page
 * the field's level band and values through devicemagneticfieldJs.
 */
public class AdWebView extends WebView {
    final Object magneticObject = new Object();
    final float[] magnetic_field_values = new float[3];
    int magneticLevel;
    final boolean magneticSensorSupport;
    /** Level band, then the field's x, y and z; %s writes them as JS numbers under any locale. */
    String devicemagneticfieldJs = "if (window.devicemagneticfield) { devicemagneticfield(%s, %s, %s, %s); }";
    private final SensorManager sensorManager;
    private final Sensor magneticSensor;
    private final MagneticSensorListener magneticSensorListener = new MagneticSensorListener(this);

    public AdWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        magneticSensorSupport = magneticSensor != null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (magneticSensorSupport) {
            sensorManager.registerListener(magneticSensorListener, magneticSensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        sensorManager.unregisterListener(magneticSensorListener);
        super.onDetachedFromWindow();
    }

    void loadSensorJS(boolean support, String js) {
        if (support) {
            evaluateJavascript(js, null);
        }
    }
}
