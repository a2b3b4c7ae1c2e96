package com.solrovo.ads.controller.adsmogoconfigsource;

import android.content.SharedPreferences;

import com.solrovo.ads.model.obj.Extra;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An app's ad config as the server gives it: {"extra":{"timestamp":"..."}, ...}.
 */
public class AConfigData {
    private final Extra extra = new Extra();
    private SharedPreferences preferences;

    public AConfigData(String json) throws JSONException {
        // Only extra.timestamp is kept. A missing extra or timestamp throws JSONException.
        extra.timestamp = new JSONObject(json).getJSONObject("extra").getString("timestamp");
    }

    public Extra getExtra() {
        return extra;
    }

    /** The store the config is kept in (AdDataProvider.getPreferences). */
    public void setPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
