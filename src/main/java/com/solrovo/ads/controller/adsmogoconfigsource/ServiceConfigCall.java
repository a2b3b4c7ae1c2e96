/*
 * Fetches the caller's ad config over HTTP and stores its raw JSON in the config preferences.
 * fetchConfig reads the appid, ad type and country from the interface's AConfigCenter, sends them
 * with the known timestamp, and parses a 200 answer as AConfigData. A config is written and
 * returned only when its timestamp differs. It is stored under the same key that
 * AdDataProvider.readConfig looks up, so the next read sees it.
 */
package com.solrovo.ads.controller.adsmogoconfigsource;

import android.app.Activity;

import com.solrovo.ads.adp.AdDataProvider;
import com.solrovo.ads.itl.AConfigInterface;
import com.solrovo.ads.util.ARequestDomain;
import com.solrovo.ads.util.L;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Gets the caller's config from the ad server and stores it for AdDataProvider.readConfig.
 */
public class ServiceConfigCall {
    private final AConfigInterface configInterface;
    /**
     * The timestamp of the config already held. It is sent to the server, and an answer carrying
     * the same timestamp counts as no change.
     */
    private final String timestamp;

    public ServiceConfigCall(AConfigInterface configInterface, String timestamp) {
        this.configInterface = configInterface;
        this.timestamp = timestamp;
    }

    /**
     * The server's config, or null when the request fails or the config's timestamp is the one
     * given, that is when nothing changed.
     */
    public AConfigData fetchConfig() {
        AConfigCenter center = configInterface.getAConfigCenter();
        // This is the same key readConfig builds: appid "a1", ad type 2 and country "US" give
        // "a12US".
        String key = center.getAppid() + center.getAdType() + center.getCountryCode();
        try {
            String url = String.format("http://cfg." + ARequestDomain.getSecondDomain() + ARequestDomain.getThirdDomain()
                    + "/config.ashx?appid=%s&adtype=%s&country=%s&timestamp=%s",
                    center.getAppid(), center.getAdType(), center.getCountryCode(), timestamp);
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Any status other than 200 ends the fetch with null; getResponseCode is read a second
            // time only for the log.
            if (connection.getResponseCode() != 200) {
                L.e("Demo Kit", "config StatusCode " + connection.getResponseCode());
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            // The body is decoded as UTF-8 before parsing. A missing extra object or timestamp
            // throws JSONException, which the catch turns into null.
            String json = body.toString("UTF-8");
            AConfigData config = new AConfigData(json);
            if (config.getExtra().timestamp.equals(timestamp)) {
                L.i("Demo Kit", "config unchanged");
                return null;
            }
            Activity activity = configInterface.getActivityReference().get();
            // commit writes synchronously, so the JSON is stored before the config is returned. If
            // the activity reference has been cleared, get returns null and the preferences call
            // throws, so the fetch ends in the catch with null.
            AdDataProvider.getPreferences(activity).edit().putString(key, json).commit();
            return config;
        } catch (Exception e) {
            L.e("Demo Kit", "config fetch failed: " + e);
            return null;
        }
    }
}
