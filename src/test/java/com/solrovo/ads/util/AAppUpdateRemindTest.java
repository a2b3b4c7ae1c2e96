package com.solrovo.ads.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.solrovo.ads.controller.listener.AUpdateListener;
import com.solrovo.ads.model.obj.UpdateInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import adserver.AdServer;
import testing.Await;

@RunWith(RobolectricTestRunner.class)
public class AAppUpdateRemindTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Activity activity;
    private Path updateJson;
    private AdServer server;
    private final List<Object> heard = new ArrayList<Object>();
    private final AUpdateListener listener = new AUpdateListener() {
        @Override
        public void onNewVersion(UpdateInfo updateInfo) {
            heard.add(updateInfo);
        }

        @Override
        public void onNoUpdate() {
            heard.add("none");
        }
    };

    @Before
    public void start() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        updateJson = folder.newFile().toPath();
        server = new AdServer(updateJson, null);
        System.setProperty("ads.domain.third", ".test:" + server.getPort());
    }

    @After
    public void stop() {
        server.stop();
    }

    private void serve(int versionCode) throws Exception {
        Files.writeString(updateJson, "{\"pk\":\"com.solrovo.jiankang\",\"vnu\":" + versionCode + ",\"des\":\"修复\","
                + "\"url\":\"http://cfg.example.test/app.apk\",\"vna\":\"1.1\",\"dt\":\"2026-12-01\",\"ut\":1}");
    }

    @Test
    public void newerVersionReachesListenerElseDialog() throws Exception {
        serve(2);
        new AAppUpdateRemind(activity, "update", listener).manualCheckUpdate();
        Await.until(() -> heard.size() == 1);
        UpdateInfo info = (UpdateInfo) heard.get(0);
        assertEquals(2, info.versionCode);
        assertEquals("1.1", info.version);
        assertEquals("健康", info.appName);
        assertTrue(server.requests().get(0).line().startsWith(
                "cfg.example.test:" + server.getPort() + "/update.ashx?pk=com.solrovo.jiankang&vnu=1&net="));

        new AAppUpdateRemind(activity, "update").manualCheckUpdate();
        Await.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(activity).getNextStartedService();
        assertEquals("http://cfg.example.test/app.apk", download.getStringExtra("mogo_link"));
        assertEquals("健康", download.getStringExtra("mogo_title"));
    }

    @Test
    public void nothingNewerIsToldOnManualCheck() throws Exception {
        serve(1);
        new AAppUpdateRemind(activity, "update", listener).manualCheckUpdate();
        Await.until(() -> heard.size() == 1);
        assertEquals("none", heard.get(0));
        new AAppUpdateRemind(activity, "update").manualCheckUpdate();
        Await.until(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void automaticCheckAsksOnceADay() throws Exception {
        serve(2);
        AAppUpdateRemind remind = new AAppUpdateRemind(activity, "update", listener);
        remind.checkUpdate();
        Await.until(() -> heard.size() == 1);
        remind.checkUpdate();
        Thread.sleep(300);
        assertEquals(1, server.requests().size());
        activity.getSharedPreferences("update", 0).edit()
                .putLong("mogo_update_time", System.currentTimeMillis() - Duration.ofHours(25).toMillis()).commit();
        remind.checkUpdate();
        Await.until(() -> heard.size() == 2);
        assertEquals(2, server.requests().size());
    }

    @Test
    public void emptyOrBadAnswerIsNoUpdate() throws Exception {
        Files.writeString(updateJson, "[\"empty\"]\n");
        AAppUpdateRemind remind = new AAppUpdateRemind(activity, "update", listener);
        remind.manualCheckUpdate();
        Await.until(() -> heard.size() == 1);
        Files.writeString(updateJson, "{\"pk\":");
        remind.manualCheckUpdate();
        Await.until(() -> heard.size() == 2);
        assertEquals(List.of("none", "none"), heard);
    }
}
