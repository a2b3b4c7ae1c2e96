/*
 * Downloads the file named by the start intent's mogo_link extra into the app's external files
 * folder, on a new thread for each start. It then requests the optional durl and may open the
 * installer. onStartCommand starts the thread, which runs download and then stops the service for
 * that startId only, so a later start that overlaps keeps the service alive. A failed download
 * returns before both the durl request and the install prompt.
 */
package com.solrovo.a.controller.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;

import com.solrovo.ads.controller.ANetWorkHelper;
import com.solrovo.ads.util.L;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads the link that AUtilTool.startUpdate hands it into the app's external files folder,
 * off the main thread; then requests durl and, with promptInstall 1, offers the file to the
 * installer.
 */
public class UpdateService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(intent);
                // stopSelf(startId) stops the service only if no newer start has arrived since
                // this one.
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    private void download(Intent intent) {
        String link = intent.getStringExtra("mogo_link");
        String name = Uri.parse(link).getLastPathSegment();
        // The link's last path segment names the file, so .../app-2.apk gives app-2.apk, and a
        // link with no path falls back to update.apk. A file that already has that name is
        // overwritten.
        File file = new File(getExternalFilesDir(null), name == null ? "update.apk" : name);
        try {
            InputStream in = new URL(link).openStream();
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            out.close();
            in.close();
            L.i("Demo Kit", "downloaded " + intent.getStringExtra("mogo_title") + " to " + file);
        } catch (Exception e) {
            L.e("Demo Kit", "download failed: " + link, e);
            return;
        }
        String durl = intent.getStringExtra("durl");
        if (!TextUtils.isEmpty(durl)) {
            try {
                L.i("Demo Kit", "durl code:" + new ANetWorkHelper().getStatusCodeByGetType(durl));
            } catch (Exception e) {
                L.e("Demo Kit", "durl e:" + e.getMessage());
            }
        }
        // Only promptInstall 1 opens the installer; a missing extra reads as 0.
        if (intent.getIntExtra("promptInstall", 0) == 1) {
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            // A Service has no task of its own, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(install);
        }
    }
}
