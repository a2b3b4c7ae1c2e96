package com.solrovo.ads.adp;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.solrovo.ads.controller.adsmogoconfigsource.AConfigData;
import com.solrovo.ads.util.L;

import java.util.List;

/**
 * The SDK's local store: downloads through the system, and the ad configs that the server gave,
 * kept in preferences under appId + adType + countryCode.
 */
public class AdDataProvider {
    private static final String CONFIG_PREFS = "ads_config";

    /**
     * Hands the link to the system DownloadManager; used when the app declares no UpdateService.
     * The download-done count URLs are not requested on this path.
     */
    public static void startDownload(Context context, List durls, String link) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(link));
        // The notification stays visible while the download runs and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // enqueue returns the download's id. That id is only logged, and nothing here waits for
        // the download to finish.
        L.i("Demo Kit", "DownloadManager enqueued " + link + " as " + downloadManager.enqueue(request));
    }

    public static SharedPreferences getPreferences(Activity activity) {
        return activity.getSharedPreferences(CONFIG_PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The stored config, or null when none is stored or it no longer parses.
     */
    public static AConfigData readConfig(Activity activity, String appId, String adType, String countryCode) {
        // The parts are joined with no separator. For example, "12", "3" and "CN" give "123CN", so
        // different parts can produce the same key. ServiceConfigCall writes under this same key.
        String json = getPreferences(activity).getString(appId + adType + countryCode, null);
        if (json == null) {
            return null;
        }
        try {
            // A stored string that is not JSON, or that lacks extra.timestamp, throws here and
            // counts as no config.
            return new AConfigData(json);
        } catch (Exception e) {
            L.e("Demo Kit", "stored config unreadable", e);
            return null;
        }
    }
}
