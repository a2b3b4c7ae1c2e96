package com.solrovo.ads.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solrovo.ads.controller.count.AdsCount;
import com.solrovo.ads.model.obj.Ration;
import com.solrovo.ads.util.AUtilTool;
import com.solrovo.ads.util.GetUserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adserver.AdServer;
import testing.Await;

@RunWith(RobolectricTestRunner.class)
public class ASplashCoreTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private AdServer server;
    private String host;

    @Before
    public void start() throws Exception {
        server = new AdServer(null, null);
        System.setProperty("ads.domain.third", ".test:" + server.getPort());
        host = ".example.test:" + server.getPort();
    }

    @After
    public void stop() {
        server.stop();
    }

    private Ration ration(String nid, int type) {
        Ration ration = new Ration();
        ration.nid = nid;
        ration.type = type;
        ration.name = "ad " + nid;
        ration.imp = Arrays.asList("http://imp" + host + "/third-imp-" + nid);
        ration.clk = Arrays.asList("http://imp" + host + "/third-clk-" + nid);
        return ration;
    }

    /** The requests seen so far, each as host prefix and path with nid. */
    private List<String> seen() {
        List<String> seen = new ArrayList<String>();
        for (AdServer.Request request : server.requests()) {
            String line = request.line();
            String nid = line.replaceAll(".*[?&]nid=([^&]*).*", "$1");
            seen.add(line.substring(0, line.indexOf('.')) + line.substring(line.indexOf('/'), line.contains("?") ? line.indexOf('?') : line.length())
                    + (line.contains("nid=") ? " " + nid : ""));
        }
        return seen;
    }

    @Test
    public void rotationShowsAdaptedRationsAndSkipsBlankOnes() throws Exception {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        final List<View> shown = new ArrayList<View>();
        container.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                shown.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        // The request count answers slower than the interval.
        server.delayExrequest(500);
        new ASplashCore(activity, container, "app1", Arrays.asList(ration("a", 44), ration("b", 1), ration("c", 29))).start(200);
        Await.until(() -> seen().size() == 8);
        assertEquals(Arrays.asList("req/exrequest.ashx a", "imp/exmet.ashx a", "imp/third-imp-a",
                "req/exrequest.ashx b", "blk/blank.ashx b",
                "req/exrequest.ashx c", "imp/exmet.ashx c", "imp/third-imp-c"), seen());
        assertEquals(2, shown.size());
        assertEquals("ad a", ((TextView) shown.get(0)).getText().toString());
        assertEquals("ad c", ((TextView) container.getChildAt(0)).getText().toString());
        assertTrue(server.requests().get(0).line().contains("appid=app1&nid=a&appver=330&country=US&type=44&adtype=12"));

        shown.get(0).performClick();
        Await.until(() -> seen().size() == 10);
        shown.get(1).performClick();
        Await.until(() -> seen().size() == 12);
        assertEquals(Arrays.asList("imp/clk.ashx a", "imp/third-clk-a", "imp/clk.ashx c", "imp/third-clk-c"), seen().subList(8, 12));
    }

    @Test
    public void clickCarriesSignatureAndS2sClick() throws Exception {
        Ration ration = ration("n9", 44);
        ration.actionTag = "open";
        ration.s2sSid = "sid";
        ration.s2sKey = "key";
        ration.s2sType = "3";
        AdsCount count = new AdsCount("app1", ration, "AA:BB");
        new ThirdPartyCounter().countClick(count, activity);

        List<AdServer.Request> requests = server.requests();
        assertEquals(3, requests.size());
        String uuid = GetUserInfo.getDeviceID(activity);
        assertEquals("imp" + host + "/clk.ashx?appid=app1&country=US&nid=n9&type=44&adtype=12&download=0&tag=open&ref=?&uuid="
                + uuid + "&imei=000000000000000&anid=" + GetUserInfo.getAndroidId(activity) + "&mac="
                + GetUserInfo.getIDByMAC(activity).replace(":", ""), requests.get(0).line());
        assertEquals(AUtilTool.convertToHex(("USapp1n94412" + uuid).toLowerCase() + "YOUR_CLICK_SIGN_KEY"),
                requests.get(0).headers().getFirst("c"));
        assertTrue(requests.get(2).line().startsWith("api2" + host + "/clk/330/app1/sid/3?imei=000000000000000"));
        assertEquals(AUtilTool.md5("330app13sidkeyAA:BB"), requests.get(2).headers().getFirst("Signature"));
    }

    @Test
    public void countWithServerDownIsLogged() {
        server.stop();
        new ThirdPartyCounter().countExposure(new AdsCount("app1", ration("a", 44), ""), activity);
        assertTrue(ShadowLog.getLogsForTag("AdsMOGO SDK").stream().anyMatch(log -> log.msg.startsWith("ASplashCount countExmet e :")));
        assertTrue(ShadowLog.getLogsForTag("AdsMOGO SDK").stream().anyMatch(log -> log.msg.startsWith("sendThirdImp e:")));
    }
}
