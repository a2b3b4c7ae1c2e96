package com.solrovo.ads.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

import adserver.AdServer;
import testing.Await;

@RunWith(RobolectricTestRunner.class)
public class AJavascriptInterfaceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void sendCountRequestsThePagesUrl() throws Exception {
        AdServer server = new AdServer(null, null);
        String url = "http://imp.example.test:" + server.getPort() + "/count?ad=7";
        new AJavascriptInterface(app).sendCount(url);
        Await.until(() -> server.requests().size() == 1);
        assertEquals("imp.example.test:" + server.getPort() + "/count?ad=7", server.requests().get(0).line());
        server.stop();
    }

    @Test
    public void shakeStopsListeningAndTellsThePage() {
        SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensorManager).addSensor(accelerometer);
        ShakeListener shakeListener = new ShakeListener(app);
        shakeListener.setOnShakeListener(new ShakeCallback(new AJavascriptInterface(app), shakeListener));

        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {3, 9.8f, 4}).setTimestamp(1).build());
        assertTrue(shadowOf(sensorManager).hasListener(shakeListener));
        assertTrue(ShadowLog.getLogsForTag("AdsMOGO SDK").isEmpty());

        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {25, 9.8f, 12}).setTimestamp(2).build());
        assertFalse(shadowOf(sensorManager).hasListener(shakeListener));
        assertEquals("JS返回事件监听   shake", ShadowLog.getLogsForTag("AdsMOGO SDK").get(0).msg);
    }
}
