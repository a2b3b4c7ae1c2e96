package com.solrovo.ads.model.obj;

/**
 * A version that the update check found on the server.
 */
public class UpdateInfo {
    public String packageName;
    /**
     * UpdateHandler compares this with the app's own version code, and only a larger one counts as
     * new.
     */
    public int versionCode;
    public String description;
    public String download_url;
    public String version;
    public String date;
    public int ut;
    public String appName;
}
