/*
 * Runs an update check against the server for the remind's activity and posts the result to the
 * remind's handler: what 0, the app's version code in arg1 and the UpdateInfo in obj. An automatic
 * check is skipped when the last saved check was less than a day ago, while a manual check always
 * runs. Each check that reaches the request saves the check time, whatever the answer.
 */
package com.solrovo.ads.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.solrovo.ads.model.obj.UpdateInfo;

/**
 * Asks the server for the app's newest version, at most once a day unless the check is manual,
 * and hands what it found to the remind's handler.
 */
final class UpdateCheckTask implements Runnable {
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;
    private final AAppUpdateRemind remind;

    UpdateCheckTask(AAppUpdateRemind remind) {
        this.remind = remind;
    }

    @Override
    public void run() {
        if (!remind.manualCheck
                && System.currentTimeMillis() - AAppUpdateRemind.getLastUpdateTime(remind) < DAY_MILLIS) {
            L.i("Demo Kit", "update checked within a day, skipped");
            return;
        }
        Activity activity = remind.activity;
        int versionCode;
        try {
            // Without its own package info there is no version to compare, so the check ends
            // without sending a message.
            versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            L.e("Demo Kit", "update err>" + e);
            return;
        }
        String url = String.format(AAppUpdateRemind.buildUpdateUrl(remind), activity.getPackageName(), versionCode,
                AAppUpdateRemind.getNetworkType(remind, activity), AAppUpdateRemind.getDeviceKey(remind, activity));
        UpdateInfo updateInfo = remind.parseUpdateJson(AAppUpdateRemind.requestUpdateJson(remind, url));
        AAppUpdateRemind.saveUpdateTime(remind);
        remind.handler.sendMessage(remind.handler.obtainMessage(0, versionCode, 0, updateInfo));
    }
}
