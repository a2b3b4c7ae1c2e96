package com.solrovo.ads.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * What the SDK knows of the device and the app it runs in.
 */
public class GetUserInfo {
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * The wifi MAC address with its colons, or "" when it cannot be read.
     */
    public static String getIDByMAC(Context context) {
        try {
            // The application context is used so the caller's activity is not held.
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager.getConnectionInfo();
            if (info != null && info.getMacAddress() != null) {
                return info.getMacAddress();
            }
        } catch (Exception e) {
            L.w("Demo Kit", "mac unreadable: " + e);
        }
        // "" also covers a null connection info and any exception.
        return "";
    }

    /**
     * The external storage path, or "" when it is not mounted.
     */
    public static String getSDcardPath() {
        // Only a fully mounted state counts; a read-only mount gives "".
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getPath();
        }
        return "";
    }

    public static boolean isPermission(Context context, String permission) {
        // Grants when either the calling process or this app holds the permission.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The device id when READ_PHONE_STATE is granted, else fifteen zeros.
     */
    public static String getImei(Context context) {
        try {
            if (isPermission(context, "android.permission.READ_PHONE_STATE")) {
                String deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                if (deviceId != null) {
                    return deviceId;
                }
            }
        } catch (Exception e) {
            L.w("Demo Kit", "device id unreadable: " + e);
        }
        // Any exception or null id falls back to the fifteen zeros.
        return "000000000000000";
    }

    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Null becomes "" so that getDeviceID never joins the text "null".
        return androidId == null ? "" : androidId;
    }

    /**
     * One id for the counts, stable for a device: the digest of its device id, android id and MAC.
     */
    public static String getDeviceID(Context context) {
        // The parts are joined with no separator. An unreadable part adds its fallback, such as
        // fifteen zeros or "", so the id changes once that part becomes readable.
        return AUtilTool.convertToHex(getImei(context) + getAndroidId(context) + getIDByMAC(context));
    }
}
