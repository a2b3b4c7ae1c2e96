/*
 * Checks for an app update on a background thread. checkUpdate and manualCheckUpdate set
 * manualCheck and start an UpdateCheckTask. That task reaches back through the static helpers here
 * to build the URL, device key and network type, fetch and parse the JSON, and read or store the
 * last check time. The last check time lives in the SharedPreferences file named by prefsName.
 * Results are delivered through the handler and the optional listener.
 */
package com.solrovo.ads.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.solrovo.ads.controller.listener.AUpdateListener;
import com.solrovo.ads.model.obj.UpdateInfo;

import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class AAppUpdateRemind
{
  Activity activity;
  /**
   * Created with the instance, so it binds to the looper of the thread that builds this object.
   */
  Handler handler = new UpdateHandler(this);
  AUpdateListener listener;
  /**
   * Set before each check thread starts. Thread.start guarantees the new thread sees the value.
   */
  boolean manualCheck;
  String prefsName;
  String updateUrl;

  public AAppUpdateRemind(Activity activity, String prefsName)
  {
    this.activity = activity;
    this.prefsName = prefsName;
  }

  public AAppUpdateRemind(Activity activity, String prefsName, AUpdateListener listener)
  {
    this(activity, prefsName);
    this.listener = listener;
  }

  /**
   * Builds a 15-character IMEI part padded with zeros, followed by a 12-character MAC without
   * colons, or twelve zeros when there is no MAC.
   */
  private static String buildDeviceKey(Context context)
  {
    TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
    StringBuffer key = new StringBuffer();
    try
    {
      // Without READ_PHONE_STATE, nothing is appended, so the IMEI part becomes fifteen zeros.
      if (GetUserInfo.isPermission(context, Manifest.permission.READ_PHONE_STATE))
        key.append(telephonyManager.getDeviceId());
      while (key.length() < 15)
        key.append("0");
      String mac = GetUserInfo.getIDByMAC(context);
      key.append(!TextUtils.isEmpty(mac) ? mac.replace(":", "") : "000000000000");
    }
    catch (Exception e)
    {
      e.printStackTrace();
      L.w("AdsMOGO SDK", "Failed to take mac as IMEI");
    }
    // getDeviceId can return null, which StringBuffer appends as "null". For example, "null"
    // padded with eleven zeros becomes fifteen zeros here, and the length stays the same.
    return key.toString().replace("null", "0000");
  }

  // "1" for a mobile connection, "2" for wifi, "0" otherwise
  static String getNetworkType(AAppUpdateRemind remind, Context context)
  {
    NetworkInfo networkInfo = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    if (networkInfo != null)
    {
      int type = networkInfo.getType();
      if (type == ConnectivityManager.TYPE_MOBILE)
        return "1";
      if (type == ConnectivityManager.TYPE_WIFI)
        return "2";
    }
    return "0";
  }

  static String requestUpdateJson(AAppUpdateRemind remind, String url)
  {
    return httpGet(url);
  }

  /**
   * Returns the body only for a 200 response with an entity whose text is not ["empty"]. Every
   * other case returns null, including exceptions.
   */
  private static String httpGet(String url)
  {
    String result = null;
    HttpClient httpClient = new DefaultHttpClient();
    try
    {
      L.i("AdsMOGO SDK", "update get url:" + url);
      HttpResponse response = httpClient.execute(new HttpGet(url));
      L.d("AdsMOGO SDK", response.getStatusLine().toString());
      HttpEntity entity = response.getEntity();
      if (entity != null)
      {
        if (response.getStatusLine().getStatusCode() == 200)
        {
          L.v("AdsMOGO SDK", "updata StatusCode 200");
          String json = EntityUtils.toString(entity);
          L.i("AdsMOGO SDK", "update Json:" + json);
          // Newlines are stripped before the comparison, so a ["empty"] reply split across lines
          // is still treated as no update.
          if (json.replace("\n", "").equals("[\"empty\"]"))
            L.e("AdsMOGO SDK", "updata return null");
          else
            result = json;
        }
        else
        {
          L.e("AdsMOGO SDK", "updata StatusCode not 200");
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      L.e("AdsMOGO SDK", "httpGet Exception msg is " + e.getMessage());
    }
    finally
    {
      // Runs on both success and failure, so each call's client releases its connections.
      httpClient.getConnectionManager().shutdown();
    }
    return result;
  }

  /**
   * Returns null for null input, invalid JSON, or a missing required key: pk, vnu, des, url, vna
   * or dt. ut is optional, and an app name that cannot be looked up is just logged.
   */
  final UpdateInfo parseUpdateJson(String json)
  {
    UpdateInfo updateInfo = null;
    if (json == null)
    {
      L.e("AdsMOGO SDK", "AAppUpdateRemind jsonString is null");
    }
    else
    {
      try
      {
        JSONObject jsonObject = new JSONObject(json);
        L.v("AdsMOGO SDK", "parseUpdateJsonString");
        UpdateInfo parsedInfo = new UpdateInfo();
        parsedInfo.packageName = jsonObject.getString("pk");
        parsedInfo.versionCode = jsonObject.getInt("vnu");
        parsedInfo.description = jsonObject.getString("des");
        parsedInfo.download_url = jsonObject.getString("url");
        parsedInfo.version = jsonObject.getString("vna");
        parsedInfo.date = jsonObject.getString("dt");
        try
        {
          parsedInfo.ut = jsonObject.getInt("ut");
        }
        catch (Exception e)
        {
          L.e("AdsMOGO SDK", "update err>" + e);
        }
        try
        {
          parsedInfo.appName = this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 0).applicationInfo.loadLabel(this.activity.getPackageManager()).toString();
        }
        catch (PackageManager.NameNotFoundException e)
        {
          L.e("AdsMOGO SDK", "update err>" + e);
        }
        updateInfo = parsedInfo;
      }
      catch (Exception e)
      {
        L.e("AdsMOGO SDK", "Caught JSONException in parseUpdateJsonString()", e);
      }
    }
    return updateInfo;
  }

  // picks one of the third-level domains at random
  static String buildUpdateUrl(AAppUpdateRemind remind)
  {
    // nextDouble is in [0,1), so with 3 domains the product runs from 0 to just under 3 and
    // truncates to index 0, 1 or 2. An empty list makes get throw.
    int i = (int)(new Random().nextDouble() * ARequestDomain.getThirdDomains().size());
    return "http://cfg." + ARequestDomain.getSecondDomain() + ARequestDomain.getThirdDomains().get(i) + ARequestDomain.urlUpdate;
  }

  static String getDeviceKey(AAppUpdateRemind remind, Context context)
  {
    return buildDeviceKey(context);
  }

  /**
   * Returns 0 when there is no activity, no prefs name, or no saved time yet.
   */
  static long getLastUpdateTime(AAppUpdateRemind remind)
  {
    return (remind.activity != null) && (remind.prefsName != null) ? remind.activity.getSharedPreferences(remind.prefsName, Context.MODE_PRIVATE).getLong("mogo_update_time", 0L) : 0L;
  }

  static void saveUpdateTime(AAppUpdateRemind remind)
  {
    if ((remind.activity != null) && (remind.prefsName != null))
    {
      SharedPreferences.Editor editor = remind.activity.getSharedPreferences(remind.prefsName, Context.MODE_PRIVATE).edit();
      editor.putLong("mogo_update_time", System.currentTimeMillis());
      // commit writes synchronously before returning. It runs only when both activity and
      // prefsName are set.
      editor.commit();
    }
  }

  public void checkUpdate()
  {
    this.manualCheck = false;
    new Thread(new UpdateCheckTask(this)).start();
  }

  public void manualCheckUpdate()
  {
    this.manualCheck = true;
    new Thread(new UpdateCheckTask(this)).start();
  }

  public void setUpdateListener(AUpdateListener listener)
  {
    this.listener = listener;
  }
}
