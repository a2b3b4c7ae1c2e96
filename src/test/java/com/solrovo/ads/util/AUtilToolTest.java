package com.solrovo.ads.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;

import com.solrovo.a.controller.service.UpdateService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import adserver.AdServer;
import testing.Await;

@RunWith(RobolectricTestRunner.class)
public class AUtilToolTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private final TimeZone zone = TimeZone.getDefault();
    private String markKey;
    private SharedPreferences marks;

    @Before
    public void noon() {
        // A zone where it is now about noon, so that an earlier hour of the same day exists.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 12 - utcHour)));
        markKey = app.getPackageName() + "k" + GetUserInfo.getIDByMAC(app).replaceAll(":", "");
        marks = app.getSharedPreferences(markKey, Context.MODE_PRIVATE);
        // Mounted, so that the mark copies go to the test's external storage, not the root folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    private static String hourKey(int field, int back) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(field, -back);
        return new SimpleDateFormat("yyMMddHH").format(calendar.getTime());
    }

    private void markAt(int field, int back) {
        marks.edit().putString("mark", markKey + "Delimiter" + hourKey(field, back)).commit();
    }

    private String[] sdMarks() {
        return new File(GetUserInfo.getSDcardPath() + "/MOGO_AUDIANCE/" + markKey).list();
    }

    @Test
    public void checkMarkCodesByHourAndDay() {
        assertEquals(1, AUtilTool.checkMark(app, "k"));
        assertEquals(0, AUtilTool.checkMark(app, "k"));
        markAt(Calendar.DAY_OF_MONTH, 1);
        assertEquals(2, AUtilTool.checkMark(app, "k"));
        markAt(Calendar.HOUR_OF_DAY, 1);
        assertEquals(3, AUtilTool.checkMark(app, "k"));
        assertEquals(0, AUtilTool.checkMark(app, "k"));
        markAt(Calendar.DAY_OF_MONTH, -1);
        assertEquals(1, AUtilTool.checkMark(app, "k"));
        assertEquals(markKey + "Delimiter" + hourKey(Calendar.HOUR_OF_DAY, 0), marks.getString("mark", ""));
    }

    @Test
    public void sdCardCopyOutlivesClearedPreferences() {
        assertEquals(1, AUtilTool.checkMark(app, "k"));
        String mark = markKey + "Delimiter" + hourKey(Calendar.HOUR_OF_DAY, 0);
        assertArrayEquals(new String[] {mark}, sdMarks());
        marks.edit().clear().commit();
        assertEquals(0, AUtilTool.checkMark(app, "k"));
        assertEquals(mark, marks.getString("mark", ""));
        markAt(Calendar.HOUR_OF_DAY, 1);
        assertEquals(3, AUtilTool.checkMark(app, "k"));
        assertArrayEquals(new String[] {mark}, sdMarks());
    }

    @Test
    public void digestsAndRtsField() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", AUtilTool.md5("abc"));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", AUtilTool.convertToHex("abc"));
        assertEquals("00000000000000000000000000000000", AUtilTool.convertToHex("000000000000000"));
        assertEquals("", AUtilTool.convertToHex(""));
        assertEquals("8990c983ea56d4295181e4b563f0b4b6", AUtilTool.encrypt("abc"));
        assertTrue(AUtilTool.hasRtsField("{\"rts\":1}"));
        assertFalse(AUtilTool.hasRtsField("{\"rt\":1}"));
        assertFalse(AUtilTool.hasRtsField("rts"));
    }

    @Test
    public void startUpdateDownloadsThroughService() throws Exception {
        Path apk = folder.newFile().toPath();
        Files.writeString(apk, "apk bytes");
        AdServer server = new AdServer(apk, null);
        String host = "http://cfg.example.test:" + server.getPort();
        AUtilTool.startUpdate(1, host + "/update.ashx", "App", app, "com.example.app", null, null, host + "/done", null);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(host + "/update.ashx", started.getStringExtra("mogo_link"));
        assertEquals("com.example.app", started.getStringExtra("pkg"));

        Robolectric.buildService(UpdateService.class, started).create().startCommand(0, 1);
        Await.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        File file = new File(app.getExternalFilesDir(null), "update.ashx");
        assertEquals("apk bytes", Files.readString(file.toPath()));
        assertEquals("cfg.example.test:" + server.getPort() + "/done", server.requests().get(1).line());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(file.getPath(), install.getData().getPath());
        server.stop();
    }

    @Test
    public void startUpdateWithoutServiceOrLink() {
        AUtilTool.startUpdate(1, "", "App", app, null, null, null, null, null);
        assertEquals("\"App\"下载地址存在异常", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());

        shadowOf(app.getPackageManager()).removeService(new ComponentName(app, UpdateService.class));
        AUtilTool.startUpdate(1, "http://example.test/app.apk", "App", app, null, null, null, null, null);
        assertNull(shadowOf(app).getNextStartedService());
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals("http://example.test/app.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }
}
