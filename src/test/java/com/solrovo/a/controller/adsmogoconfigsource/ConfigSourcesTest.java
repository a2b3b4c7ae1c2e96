package com.solrovo.a.controller.adsmogoconfigsource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solrovo.a.controller.adsmogoconfigsource.fast.RamFastSource;
import com.solrovo.a.controller.adsmogoconfigsource.fast.RomFastSource;
import com.solrovo.a.controller.adsmogoconfigsource.fast.ServiceFastSource;
import com.solrovo.a.controller.adsmogoconfigsource.normal.RamNormalSource;
import com.solrovo.a.controller.adsmogoconfigsource.normal.RomNormalSource;
import com.solrovo.a.controller.adsmogoconfigsource.normal.ServiceNormalSource;
import com.solrovo.ads.adp.AdDataProvider;
import com.solrovo.ads.controller.adsmogoconfigsource.AConfigCenter;
import com.solrovo.ads.controller.adsmogoconfigsource.AConfigDataList;
import com.solrovo.ads.controller.adsmogoconfigsource.ConfigSource;
import com.solrovo.ads.itl.AConfigInterface;
import com.solrovo.ads.util.AUtil;
import com.solrovo.ads.util.Scheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import adserver.AdServer;
import testing.Await;

@RunWith(RobolectricTestRunner.class)
public class ConfigSourcesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Scheduler scheduler = new Scheduler();
    private AdServer server;
    private Path configJson;

    @Before
    public void start() throws Exception {
        configJson = folder.newFile().toPath();
        server = new AdServer(null, configJson);
        System.setProperty("ads.domain.third", ".test:" + server.getPort());
        AConfigCenter.ramConfigs.clear();
        AUtil.splashWaiting = true;
    }

    @After
    public void stop() {
        server.stop();
    }

    private void serve(String timestamp) throws Exception {
        Files.writeString(configJson, "{\"extra\":{\"timestamp\":\"" + timestamp + "\"}}");
    }

    /** The caller's part: which config it wants, its activity and a scheduler. */
    private AConfigInterface caller(int adType) {
        final AConfigCenter center = new AConfigCenter("app1", adType, "CN");
        return new AConfigInterface() {
            @Override
            public AConfigCenter getAConfigCenter() {
                return center;
            }

            @Override
            public WeakReference<Activity> getActivityReference() {
                return new WeakReference<Activity>(activity);
            }

            @Override
            public Scheduler getScheduler() {
                return scheduler;
            }
        };
    }

    private static AConfigDataList run(AConfigInterface caller, ConfigSource ram, ConfigSource rom, ConfigSource service) {
        ram.nextSource = rom;
        rom.nextSource = service;
        ram.refreshConfig();
        return caller.getAConfigCenter().adsMogoConfigDataList;
    }

    private static AConfigDataList fast(AConfigInterface caller) {
        return run(caller, new RamFastSource(caller), new RomFastSource(caller), new ServiceFastSource(caller));
    }

    private static AConfigDataList normal(AConfigInterface caller) {
        return run(caller, new RamNormalSource(caller), new RomNormalSource(caller), new ServiceNormalSource(caller));
    }

    private static String head(AConfigDataList list) {
        return list.getConfig(false).getExtra().timestamp;
    }

    private static Set<Thread> timerThreads() {
        Set<Thread> timers = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Timer-")) {
                timers.add(thread);
            }
        }
        return timers;
    }

    private String lastRequest() {
        return server.requests().get(server.requests().size() - 1).line();
    }

    @Test
    public void fastChainTakesServiceThenMemoryThenStorage() throws Exception {
        Set<Thread> timers = timerThreads();
        serve("1");
        AConfigDataList list = fast(caller(1));
        assertEquals(1, list.size());
        assertTrue(lastRequest().endsWith("/config.ashx?appid=app1&adtype=1&country=CN&timestamp="));
        assertSame(list.getConfig(false), AConfigCenter.ramConfigs.get("app11CN"));
        assertEquals("1", AdDataProvider.readConfig(activity, "app1", "1", "CN").getExtra().timestamp);

        list = fast(caller(1));
        assertSame(AConfigCenter.ramConfigs.get("app11CN"), list.getConfig(false));
        assertEquals(1, server.requests().size());

        AConfigCenter.ramConfigs.clear();
        serve("2");
        final AConfigDataList fromStorage = fast(caller(1));
        assertTrue(AUtil.romConfigLoaded);
        assertEquals("1", head(fromStorage));
        Await.until(() -> fromStorage.size() == 2);
        assertTrue(lastRequest().endsWith("timestamp=1"));
        // Only a splash wait starts a timer.
        assertTrue(timers.containsAll(timerThreads()));
    }

    @Test
    public void splashConfigFromStorageIsReplacedDuringTheWait() throws Exception {
        serve("1");
        fast(caller(32));
        AConfigCenter.ramConfigs.clear();
        serve("2");
        AConfigInterface splash = caller(32);
        final AConfigDataList list = fast(splash);
        Await.until(() -> server.requests().size() == 2);
        Await.until(() -> "2".equals(head(list)));
        assertEquals(1, list.size());
        assertTrue(lastRequest().endsWith("timestamp=0"));

        Await.until(() -> !AUtil.splashWaiting);
        new ServiceFastSource(splash).refreshConfig();
        assertEquals(2, list.size());
    }

    @Test
    public void normalChainRefreshesStoredConfig() throws Exception {
        serve("1");
        assertEquals("1", head(normal(caller(1))));
        AConfigCenter.ramConfigs.clear();
        serve("2");
        AConfigDataList list = normal(caller(1));
        assertEquals(1, list.size());
        assertEquals("2", head(list));
        assertTrue(lastRequest().endsWith("timestamp=1"));

        AConfigCenter.ramConfigs.clear();
        list = normal(caller(1));
        assertEquals(3, server.requests().size());
        assertEquals(1, list.size());
        assertEquals("2", head(list));

        server.stop();
        AConfigCenter.ramConfigs.clear();
        list = normal(caller(1));
        assertEquals(1, list.size());
        assertEquals("2", head(list));
        assertFalse(AConfigCenter.ramConfigs.isEmpty());
    }
}
