package com.solrovo.ads.controller;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Sends the SDK's count requests.
 */
public class ANetWorkHelper {
    public int getStatusCodeByGetType(String url) throws IOException {
        // Same as the two-argument form with no extra headers.
        return getStatusCodeByGetType(url, null);
    }

    /**
     * GETs the URL with the given request headers and returns the status code, -1 when the answer
     * is no valid HTTP; a failed connection throws.
     */
    public int getStatusCodeByGetType(String url, Map<String, String> headers) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Allows ten seconds each to connect and to read. A timeout throws.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        try {
            // disconnect runs whether getResponseCode returns or throws.
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }
}
