/*
 * A Runnable that GETs one count URL with no extra headers and logs the status code, or the
 * exception message if the request throws.
 */
package com.solrovo.ads.util;

import com.solrovo.ads.controller.ANetWorkHelper;

/**
 * Requests the count URL that a page passed to sendCount.
 */
final class CountTask implements Runnable {
    private final String url;

    CountTask(AJavascriptInterface bridge, String url) {
        this.url = url;
    }

    @Override
    public void run() {
        // Failures are only logged, so a count is not retried.
        try {
            L.i("Demo Kit", "sendCount url:" + url + " code:" + new ANetWorkHelper().getStatusCodeByGetType(url));
        } catch (Exception e) {
            L.e("Demo Kit", "sendCount e:" + e.getMessage());
        }
    }
}
