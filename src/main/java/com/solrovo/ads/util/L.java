/*
 * Thin wrappers over android.util.Log that keep the same tags and levels, so all of the SDK's
 * logging passes through one class.
 */
package com.solrovo.ads.util;

import android.util.Log;

/**
 * The SDK's log calls, handed on to android.util.Log.
 */
public class L {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    /**
     * Passes the throwable on, so Log prints its stack trace with the message.
     */
    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
