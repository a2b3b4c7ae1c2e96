/*
 * Sends the splash tracking requests for one AdsCount. countExposure sends one request to
 * exmet.ashx and then one GET for each third-party impression URL. countClick sends a signed click
 * request, then each third-party click URL, then an optional server-to-server click. Each step has
 * its own try block, so a failure in one step does not stop the steps after it. Every result is
 * only logged.
 */
package com.solrovo.ads.splash;

import android.content.Context;
import android.text.TextUtils;

import com.solrovo.ads.controller.ANetWorkHelper;
import com.solrovo.ads.controller.CountryUtil;
import com.solrovo.ads.controller.count.AdsCount;
import com.solrovo.ads.util.ARequestDomain;
import com.solrovo.ads.util.AUtilTool;
import com.solrovo.ads.util.GetUserInfo;
import com.solrovo.ads.util.L;

import java.util.HashMap;
import java.util.List;

public final class ThirdPartyCounter
{
  /**
   * Does nothing when the impression list is null. Otherwise it makes one GET per entry, in list
   * order.
   */
  private static void sendImpressions(AdsCount adsCount)
  {
    List<String> impList = adsCount.getImpList();
    if (impList != null)
    {
      L.i("AdsMOGO SDK", "sendThirdImp imp start size:" + impList.size());
      for (int i = 0; i < impList.size(); i++)
      {
        String url = impList.get(i);
        // The try sits inside the loop, so one failing URL is logged and the loop moves on to the
        // next entry.
        try
        {
          L.i("AdsMOGO SDK", "sendThirdImp imp url:" + url + " finish code:" + new ANetWorkHelper().getStatusCodeByGetType(url));
        }
        catch (Exception e)
        {
          L.e("AdsMOGO SDK", "sendThirdImp e:" + e.getMessage());
        }
      }
    }
  }

  /**
   * Works the same way as sendImpressions, but over the click list. A null list sends nothing.
   */
  private static void sendClicks(AdsCount adsCount)
  {
    List<String> clickList = adsCount.getClickList();
    if (clickList != null)
    {
      L.i("AdsMOGO SDK", "sendThirdClick click start size:" + clickList.size());
      for (int i = 0; i < clickList.size(); i++)
      {
        String url = clickList.get(i);
        try
        {
          L.i("AdsMOGO SDK", "sendThirdClick click url:" + url + " finish code:" + new ANetWorkHelper().getStatusCodeByGetType(url));
        }
        catch (Exception e)
        {
          L.e("AdsMOGO SDK", "sendThirdClick e:" + e.getMessage());
        }
      }
    }
  }

  /**
   * The exmet request carries uuid, appver 330 and adtype 12, with download and favorite both 0.
   */
  public final void countExposure(AdsCount adsCount, Context context)
  {
    try
    {
      L.i("AdsMOGO SDK", "ASplashCount countExmet finish start");
      String url = String.format("http://imp." + ARequestDomain.getSecondDomain() + ARequestDomain.getThirdDomains().get(0) + "/exmet.ashx?" + "appid=%s&nid=%s&appver=%s&country=%s&type=%s&adtype=%s&download=%s&favorite=%s&uuid=%s", adsCount.getAid(), adsCount.getNid(), 330, CountryUtil.getCountry(context), adsCount.getType(), 12, 0, 0, GetUserInfo.getDeviceID(context));
      L.i("AdsMOGO SDK", "ASplashCount countExmet finish url" + url + ", code-->" + new ANetWorkHelper().getStatusCodeByGetType(url));
    }
    catch (Exception e)
    {
      L.d("AdsMOGO SDK", "ASplashCount countExmet e :" + e.getMessage());
    }
    // Runs after the try block, so third-party impressions are still sent when the exmet request
    // throws.
    sendImpressions(adsCount);
  }

  public final void countClick(AdsCount adsCount, Context context)
  {
    try
    {
      L.i("AdsMOGO SDK", "ASplashCount countClick finish start");
      // Unlike the other reports, this uses getThirdDomain rather than the first entry of
      // getThirdDomains. The path and query come from urlClick.
      String urlFormat = "http://imp." + ARequestDomain.getSecondDomain() + ARequestDomain.getThirdDomain() + ARequestDomain.urlClick;
      String imei = GetUserInfo.getImei(context);
      String androidId = GetUserInfo.getAndroidId(context);
      // If getIDByMAC returns null, the replace call throws. The catch below then skips the main
      // click report, but sendClicks and the s2s step still run.
      String mac = GetUserInfo.getIDByMAC(context).replace(":", "");
      // String.format fills urlClick's placeholders from these twelve values in this order. Extra
      // values are ignored, but too few placeholder values would throw
      // MissingFormatArgumentException.
      Object[] args = new Object[12];
      args[0] = adsCount.getAid();
      args[1] = CountryUtil.getCountry(context);
      args[2] = adsCount.getNid();
      args[3] = adsCount.getType();
      args[4] = 12;
      args[5] = "0";
      // An empty or null action tag is sent as "0".
      args[6] = TextUtils.isEmpty(adsCount.getActionTag()) ? "0" : adsCount.getActionTag();
      args[7] = "?";
      args[8] = GetUserInfo.getDeviceID(context);
      args[9] = imei;
      args[10] = androidId;
      args[11] = mac;
      String url = String.format(urlFormat, args);
      // The signature hex-encodes country, aid, nid, type, "12" and the device id, joined and
      // lowercased, with a fixed key appended after the lowercasing. It travels in header "c", not
      // in the URL.
      String sign = AUtilTool.convertToHex((CountryUtil.getCountry(context) + adsCount.getAid() + adsCount.getNid() + adsCount.getType() + "12" + GetUserInfo.getDeviceID(context)).toLowerCase() + "YOUR_CLICK_SIGN_KEY");
      HashMap<String, String> headers = new HashMap<String, String>();
      headers.put("c", sign);
      L.i("AdsMOGO SDK", "ASplashCount countClick finish url" + url + ", code-->" + new ANetWorkHelper().getStatusCodeByGetType(url, headers));
    }
    catch (Exception e)
    {
      L.d("AdsMOGO SDK", "ASplashCount countClick e :" + e.getMessage());
    }
    // Third-party click URLs are sent even when the main click request failed.
    sendClicks(adsCount);
    try
    {
      // The s2s click is sent only when sid, key and type are all non-null. The key itself only
      // feeds the signature and never appears in the URL.
      if ((adsCount.getS2sSid() != null) && (adsCount.getS2sKey() != null) && (adsCount.getS2sType() != null))
      {
        String imei = GetUserInfo.getImei(context);
        String androidId = GetUserInfo.getAndroidId(context);
        String mac = GetUserInfo.getIDByMAC(context).replace(":", "");
        String url = String.format("http://api2.%s%s/clk/%s/%s/%s/%s?imei=%s&anid=%s&mac=%s", ARequestDomain.getSecondDomain(), ARequestDomain.getThirdDomain(), 330, adsCount.getAid(), adsCount.getS2sSid(), adsCount.getS2sType(), imei, androidId, mac);
        L.v("AdsMOGO SDK", "s2s click url:" + url);
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("AuthKey", "mogo_sdk");
        // Signature is the MD5 of "330", aid, s2s type, sid, key and macid concatenated in that
        // order. Any server check depends on this exact order.
        headers.put("Signature", AUtilTool.md5("330" + adsCount.getAid() + adsCount.getS2sType() + adsCount.getS2sSid() + adsCount.getS2sKey() + adsCount.getMacid()));
        L.v("AdsMOGO SDK", "s2s send StatusCode:" + new ANetWorkHelper().getStatusCodeByGetType(url, headers));
      }
    }
    catch (Exception e)
    {
      L.e("AdsMOGO SDK", "sendS2sClick e:" + e.getMessage());
    }
  }
}
