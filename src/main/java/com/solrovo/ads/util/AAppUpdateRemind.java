package com.solrovo.ads.util;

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
  Handler handler = new UpdateHandler(this);
  AUpdateListener listener;
  boolean manualCheck;
  String prefsName;
  String updateUrl;

  public AAppUpdateRemind(Activity paramActivity, String paramString)
  {
    this.activity = paramActivity;
    this.prefsName = paramString;
  }

  public AAppUpdateRemind(Activity paramActivity, String paramString, AUpdateListener paramAUpdateListener)
  {
    this(paramActivity, paramString);
    this.listener = paramAUpdateListener;
  }

  private static String buildDeviceKey(Context paramContext)
  {
    TelephonyManager localTelephonyManager = (TelephonyManager)paramContext.getSystemService("phone");
    StringBuffer localStringBuffer = new StringBuffer();
    try
    {
      if (GetUserInfo.isPermission(paramContext, "android.permission.READ_PHONE_STATE"))
        localStringBuffer.append(localTelephonyManager.getDeviceId());
      while (localStringBuffer.length() < 15)
        localStringBuffer.append("0");
      String str = GetUserInfo.getIDByMAC(paramContext);
      localStringBuffer.append(!TextUtils.isEmpty(str) ? str.replace(":", "") : "000000000000");
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      L.w("AdsMOGO SDK", "Failed to take mac as IMEI");
    }
    return localStringBuffer.toString().replace("null", "0000");
  }

  // "1" for a mobile connection, "2" for wifi, "0" otherwise
  static String getNetworkType(AAppUpdateRemind paramAAppUpdateRemind, Context paramContext)
  {
    NetworkInfo localNetworkInfo = ((ConnectivityManager)paramContext.getSystemService("connectivity")).getActiveNetworkInfo();
    if (localNetworkInfo != null)
    {
      int i = localNetworkInfo.getType();
      if (i == 0)
        return "1";
      if (i == 1)
        return "2";
    }
    return "0";
  }

  static String requestUpdateJson(AAppUpdateRemind paramAAppUpdateRemind, String paramString)
  {
    return httpGet(paramString);
  }

  private static String httpGet(String paramString)
  {
    String str1 = null;
    HttpClient localHttpClient = new DefaultHttpClient();
    try
    {
      L.i("AdsMOGO SDK", "update get url:" + paramString);
      HttpGet localHttpGet = new HttpGet(paramString);
      HttpResponse localHttpResponse = localHttpClient.execute(localHttpGet);
      L.d("AdsMOGO SDK", localHttpResponse.getStatusLine().toString());
      HttpEntity localHttpEntity = localHttpResponse.getEntity();
      if (localHttpEntity != null)
      {
        if (localHttpResponse.getStatusLine().getStatusCode() == 200)
        {
          L.v("AdsMOGO SDK", "updata StatusCode 200");
          String str2 = EntityUtils.toString(localHttpEntity);
          L.i("AdsMOGO SDK", "update Json:" + str2);
          if (str2.replace("\n", "").equals("[\"empty\"]"))
            L.e("AdsMOGO SDK", "updata return null");
          else
            str1 = str2;
        }
        else
        {
          L.e("AdsMOGO SDK", "updata StatusCode not 200");
        }
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      L.e("AdsMOGO SDK", "httpGet Exception msg is " + localException.getMessage());
    }
    finally
    {
      localHttpClient.getConnectionManager().shutdown();
    }
    return str1;
  }

  final UpdateInfo parseUpdateJson(String paramString)
  {
    UpdateInfo localUpdateInfo = null;
    if (paramString == null)
    {
      L.e("AdsMOGO SDK", "AAppUpdateRemind jsonString is null");
    }
    else
    {
      try
      {
        JSONObject localJSONObject = new JSONObject(paramString);
        L.v("AdsMOGO SDK", "parseUpdateJsonString");
        UpdateInfo localParsedInfo = new UpdateInfo();
        localParsedInfo.packageName = localJSONObject.getString("pk");
        localParsedInfo.versionCode = localJSONObject.getInt("vnu");
        localParsedInfo.description = localJSONObject.getString("des");
        localParsedInfo.download_url = localJSONObject.getString("url");
        localParsedInfo.version = localJSONObject.getString("vna");
        localParsedInfo.date = localJSONObject.getString("dt");
        try
        {
          localParsedInfo.ut = localJSONObject.getInt("ut");
        }
        catch (Exception localException1)
        {
          L.e("AdsMOGO SDK", "update err>" + localException1);
        }
        try
        {
          localParsedInfo.appName = this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 0).applicationInfo.loadLabel(this.activity.getPackageManager()).toString();
        }
        catch (PackageManager.NameNotFoundException localNameNotFoundException)
        {
          L.e("AdsMOGO SDK", "update err>" + localNameNotFoundException);
        }
        localUpdateInfo = localParsedInfo;
      }
      catch (Exception localException)
      {
        L.e("AdsMOGO SDK", "Caught JSONException in parseUpdateJsonString()", localException);
      }
    }
    return localUpdateInfo;
  }

  // picks one of the third-level domains at random
  static String buildUpdateUrl(AAppUpdateRemind paramAAppUpdateRemind)
  {
    int i = (int)(new Random().nextDouble() * ARequestDomain.getThirdDomains().size());
    return "http://cfg." + ARequestDomain.getSecondDomain() + (String)ARequestDomain.getThirdDomains().get(i) + ARequestDomain.urlUpdate;
  }

  static String getDeviceKey(AAppUpdateRemind paramAAppUpdateRemind, Context paramContext)
  {
    return buildDeviceKey(paramContext);
  }

  static long getLastUpdateTime(AAppUpdateRemind paramAAppUpdateRemind)
  {
    return (paramAAppUpdateRemind.activity != null) && (paramAAppUpdateRemind.prefsName != null) ? paramAAppUpdateRemind.activity.getSharedPreferences(paramAAppUpdateRemind.prefsName, 0).getLong("mogo_update_time", 0L) : 0L;
  }

  static void saveUpdateTime(AAppUpdateRemind paramAAppUpdateRemind)
  {
    if ((paramAAppUpdateRemind.activity != null) && (paramAAppUpdateRemind.prefsName != null))
    {
      SharedPreferences.Editor localEditor = paramAAppUpdateRemind.activity.getSharedPreferences(paramAAppUpdateRemind.prefsName, 0).edit();
      localEditor.putLong("mogo_update_time", System.currentTimeMillis());
      localEditor.commit();
    }
  }

  public void checkUpdate()
  {
    this.manualCheck = false;
    new Thread(new UpdateCheckTask(this, (byte)0)).start();
  }

  public void manualCheckUpdate()
  {
    this.manualCheck = true;
    new Thread(new UpdateCheckTask(this, (byte)0)).start();
  }

  public void setUpdateListener(AUpdateListener paramAUpdateListener)
  {
    this.listener = paramAUpdateListener;
  }
}
