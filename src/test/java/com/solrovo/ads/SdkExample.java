package com.solrovo.ads;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solrovo.a.controller.adsmogoconfigsource.fast.RamFastSource;
import com.solrovo.a.controller.adsmogoconfigsource.fast.RomFastSource;
import com.solrovo.a.controller.adsmogoconfigsource.fast.ServiceFastSource;
import com.solrovo.ads.controller.CountryUtil;
import com.solrovo.ads.controller.adsmogoconfigsource.AConfigCenter;
import com.solrovo.ads.controller.listener.AUpdateListener;
import com.solrovo.ads.itl.AConfigInterface;
import com.solrovo.ads.model.obj.Ration;
import com.solrovo.ads.model.obj.UpdateInfo;
import com.solrovo.ads.splash.ASplashCore;
import com.solrovo.ads.util.AAppUpdateRemind;
import com.solrovo.ads.util.Scheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.nio.file.Paths;
import java.util.Arrays;

import adserver.AdServer;
import testing.Await;

/**
 * The ad SDK as an app uses it, against the ad server stand-in: mvn test -Dtest=SdkExample
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {
    private static Ration ration(String nid, int type, String name) {
        Ration ration = new Ration();
        ration.nid = nid;
        ration.type = type;
        ration.name = name;
        return ration;
    }

    @Test
    public void run() throws Exception {
        AdServer server = new AdServer(Paths.get("src/test/resources/example/update.json"),
                Paths.get("src/test/resources/example/config.json"));
        System.setProperty("ads.domain.third", ".test:" + server.getPort());
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        final AConfigCenter center = new AConfigCenter("demo-app", 32, CountryUtil.getCountry(activity));
        final Scheduler scheduler = new Scheduler();
        AConfigInterface caller = new AConfigInterface() {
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
        RamFastSource ram = new RamFastSource(caller);
        RomFastSource rom = new RomFastSource(caller);
        ram.nextSource = rom;
        rom.nextSource = new ServiceFastSource(caller);
        ram.refreshConfig();
        System.out.println("config loaded: timestamp " + center.adsMogoConfigDataList.getConfig(false).getExtra().timestamp);

        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        new ASplashCore(activity, container, "demo-app",
                Arrays.asList(ration("n1", 44, "first ad"), ration("n2", 1, "no splash adapter"), ration("n3", 29, "last ad")))
                .start(500);
        Await.until(() -> server.requests().size() == 7);
        System.out.println("splash shows: " + ((TextView) container.getChildAt(0)).getText());

        final boolean[] answered = {false};
        new AAppUpdateRemind(activity, "update", new AUpdateListener() {
            @Override
            public void onNewVersion(UpdateInfo updateInfo) {
                answered[0] = true;
                System.out.println("update found: " + updateInfo.version + " (" + updateInfo.versionCode + "), "
                        + updateInfo.description + ", " + updateInfo.download_url);
            }

            @Override
            public void onNoUpdate() {
                answered[0] = true;
                System.out.println("no update");
            }
        }).manualCheckUpdate();
        Await.until(() -> answered[0]);
        System.out.println("the ad server saw:");
        for (AdServer.Request request : server.requests()) {
            System.out.println("  " + request.line());
        }
        server.stop();
    }
}
