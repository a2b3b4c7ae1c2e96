package com.solrovo.ads.controller;

import android.content.Context;

/**
 * The country that counts are reported under.
 */
public class CountryUtil {
    public static String getCountry(Context context) {
        // Uses the first locale of the app's configuration. Its country can be empty when the
        // locale names none. getLocales needs API 24.
        return context.getResources().getConfiguration().getLocales().get(0).getCountry();
    }
}
