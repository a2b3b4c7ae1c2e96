package com.solrovo.ads.controller.listener;

import com.solrovo.ads.model.obj.UpdateInfo;

/**
 * Hears what an update check found.
 */
public interface AUpdateListener {
    /** A version newer than the app's is on the server. */
    void onNewVersion(UpdateInfo updateInfo);

    /** A manual check found nothing newer. */
    void onNoUpdate();
}
