/*
 * Stand-in for the analytics service's page counter, which no registry serves: it logs each page
 * and how long it was shown.
 */
package com.umeng.analytics;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {
    private static final Map<String, Long> pageStarts = new HashMap<String, Long>();

    public static synchronized void onPageStart(String page) {
        pageStarts.put(page, SystemClock.elapsedRealtime());
        Log.i("Demo Kit", "page start " + page);
    }

    public static synchronized void onPageEnd(String page) {
        Long start = pageStarts.remove(page);
        Log.i("Demo Kit", "page end " + page
                + (start == null ? ", never started" : " after " + (SystemClock.elapsedRealtime() - start) + " ms"));
    }
}
