/*
 * Decides, on the main looper, what an update check's message leads to. A server version code
 * above the app's goes to the remind's listener if one is set. Otherwise it goes to a dialog whose
 * confirm button calls AUtilTool.startUpdate with the download link. When there is no newer
 * version, only a manual check reacts, through onNoUpdate or a short toast.
 */
package com.solrovo.ads.util;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.solrovo.ads.model.obj.UpdateInfo;

/**
 * Shows an update check's result on the main thread. msg.obj is the server's UpdateInfo or null,
 * msg.arg1 the app's own version code.
 */
final class UpdateHandler extends Handler {
    private final AAppUpdateRemind remind;

    UpdateHandler(AAppUpdateRemind remind) {
        super(Looper.getMainLooper());
        this.remind = remind;
    }

    @Override
    public void handleMessage(Message msg) {
        final UpdateInfo updateInfo = (UpdateInfo) msg.obj;
        // Equal or lower codes count as no update; for example, server 12 against app 12 falls
        // through to the manual-check branch.
        if (updateInfo != null && updateInfo.versionCode > msg.arg1) {
            if (remind.listener != null) {
                remind.listener.onNewVersion(updateInfo);
                // A listener replaces the dialog entirely.
                return;
            }
            new AlertDialog.Builder(remind.activity)
                    .setTitle("发现新版本 " + updateInfo.version)
                    .setMessage(updateInfo.description)
                    .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AUtilTool.startUpdate(1, updateInfo.download_url, updateInfo.appName, remind.activity,
                                    updateInfo.packageName, null, null, null, null);
                        }
                    })
                    .setNegativeButton("取消", new CancelClickListener())
                    .show();
        } else if (remind.manualCheck) {
            if (remind.listener != null) {
                remind.listener.onNoUpdate();
            } else {
                Toast.makeText(remind.activity, "已经是最新版本", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
