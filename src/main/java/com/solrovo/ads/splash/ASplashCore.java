package com.solrovo.ads.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrovo.a.model.PlatformInfo;
import com.solrovo.ads.controller.count.AdsCount;
import com.solrovo.ads.model.obj.Ration;
import com.solrovo.ads.util.AUtilTool;
import com.solrovo.ads.util.GetUserInfo;
import com.solrovo.ads.util.L;

import java.util.List;
import java.util.Timer;

/**
 * Shows a splash's rations in turn in the container, loading one at a time. Each ration is counted
 * as requested; one whose platform has a splash adapter is shown for the interval and counted as
 * shown, a tap on it as a click; one without is counted blank and skipped at once.
 */
public class ASplashCore {
    /**
     * Replaced for each loaded ration. showRation clones it so that a click still counts the
     * ration that was shown.
     */
    AdsCount adsCount;
    private final Activity activity;
    private final ViewGroup container;
    private final String appId;
    private final List<Ration> rations;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A daemon timer, so it does not keep the process alive. Once cancelled it accepts no more
     * tasks.
     */
    private final Timer timer = new Timer(true);
    private int interval;
    /**
     * Index of the next ration to load. Only rotate changes it.
     */
    private int next;

    public ASplashCore(Activity activity, ViewGroup container, String appId, List<Ration> rations) {
        this.activity = activity;
        this.container = container;
        this.appId = appId;
        this.rations = rations;
    }

    /**
     * Starts the rotation; each shown ration stays interval milliseconds.
     */
    public void start(int interval) {
        // The first rotation runs at once on the timer thread.
        timer.schedule(new RotateTimerTask(this, interval), 0);
    }

    /**
     * Loads the next ration; past the last one the timer ends.
     */
    static synchronized void rotate(ASplashCore core, int interval) {
        core.interval = interval;
        // Ends exactly when every ration has been loaded. An empty list ends at once.
        if (core.next == core.rations.size()) {
            core.timer.cancel();
            return;
        }
        // Loading runs on a new thread so the request count does not run on the timer thread.
        new Thread(new RationLoadTask(core, core.rations.get(core.next++))).start();
    }

    static void loadRation(ASplashCore core, Ration ration) {
        L.i("Demo Kit", "splash load ration " + ration.name + " type " + ration.type);
        core.adsCount = new AdsCount(core.appId, ration, GetUserInfo.getIDByMAC(core.activity));
        // Counted as requested before the adapter check, so a skipped ration is counted too.
        new ExrequestCountTask(core, core.activity).run();
        PlatformInfo platformInfo = AUtilTool.getPlatformInfo(ration.type);
        if (!TextUtils.isEmpty(platformInfo.splashApiAdapter) || !TextUtils.isEmpty(platformInfo.splashSdkAdapter)) {
            // Showing touches views, so it is posted to the main thread.
            core.handler.post(new RationShowTask(core, ration, core.activity));
        } else {
            new BlankCountTask(core, core.activity).run();
            // Skipped at once, keeping the same interval.
            rotate(core, core.interval);
        }
    }

    /**
     * Puts a plain view of the ration in the container, in place of the network's creative, and
     * times the rotation from now.
     */
    void showRation(Ration ration, final Context context) {
        // Cloned before the click listener captures it, because adsCount is replaced when the next
        // ration loads.
        final AdsCount count = adsCount.clone();
        TextView view = new TextView(context);
        view.setText(ration.name);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        new ThirdPartyCounter().countClick(count, context);
                    }
                }).start();
            }
        });
        // The previous ration's view is removed first, so only one is in the container.
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Exposure counting runs off the main thread.
        new Thread(new ExposureCountTask(this, context)).start();
        // The next rotation is timed from the show, not from the load.
        timer.schedule(new RotateTimerTask(this, interval), interval);
    }
}
