/*
 * Receives sensor readings, stores the three axis values on the shared AdWebView, buckets the
 * field magnitude into a level from 1 to 4, and passes the level and the three values into the
 * page through a formatted JavaScript string. Accuracy changes are ignored.
 */
package com.solrovo.sensorads.android.ads.views;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * The listener for the magnetic sensor.
 */
final class MagneticSensorListener implements SensorEventListener
{
    /**
     * Instance of the AdWebView class. Used to access the JS code.
     */
    private AdWebView   webView;

    /**
     * Parameterized Constructor. Set the AdWebView object used to access the JS code.
     *
     * @param adWebViewToUse Instance of the AdWebView class to use.
     */
    MagneticSensorListener (final AdWebView adWebViewToUse)
    {
        super ();
        this.webView = adWebViewToUse;
    }

    /**
     * @see android.hardware.SensorEventListener#onAccuracyChanged(android.hardware.Sensor, int)
     */
    @Override
    public final void onAccuracyChanged (Sensor sensor, int accuracy)
    {
    }

    /**
     * @see android.hardware.SensorEventListener#onSensorChanged(android.hardware.SensorEvent)
     */
    @Override
    public final void onSensorChanged (SensorEvent event)
    {
        // The lock is the magneticObject exposed by the AdWebView, so the three stored values and
        // the level are written together with respect to other code synchronizing on it; the
        // JavaScript call below runs after the lock is released.
        synchronized (this.webView.magneticObject)
        {
            this.webView.magnetic_field_values[0] = event.values[0];
            this.webView.magnetic_field_values[1] = event.values[1];
            this.webView.magnetic_field_values[2] = event.values[2];
            // Magnitude of the field vector, truncated to int: (30, 40, 0) gives 50 and level 1,
            // while (300, 400, 0) gives 500 and level 4.
            int magnetic_field_strength = (int) Math.sqrt (this.webView.magnetic_field_values[0]
                    * this.webView.magnetic_field_values[0]
                    + this.webView.magnetic_field_values[1]
                    * this.webView.magnetic_field_values[1]
                    + this.webView.magnetic_field_values[2]
                    * this.webView.magnetic_field_values[2]);
            if (magnetic_field_strength < 150)
            {
                this.webView.magneticLevel = 1;
            }
            else if ((magnetic_field_strength >= 150) && (magnetic_field_strength < 300))
            {
                this.webView.magneticLevel = 2;
            }
            else if ((magnetic_field_strength >= 300) && (magnetic_field_strength < 500))
            {
                this.webView.magneticLevel = 3;
            }
            else if (magnetic_field_strength >= 500)
            {
                this.webView.magneticLevel = 4;
            }
        }

        // devicemagneticfieldJs serves as a format string receiving the level first, then x, y and
        // z; magneticSensorSupport is passed to loadSensorJS unchanged.
        this.webView.loadSensorJS (this.webView.magneticSensorSupport,
                String.format (this.webView.devicemagneticfieldJs, this.webView.magneticLevel,
                        this.webView.magnetic_field_values[0],
                        this.webView.magnetic_field_values[1],
                        this.webView.magnetic_field_values[2]));
    }
}
