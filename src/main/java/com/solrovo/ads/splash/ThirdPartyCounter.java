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
  private static void sendImpressions(AdsCount paramAdsCount)
  {
    List localList = paramAdsCount.getImpList();
    if (localList != null)
    {
      L.i("AdsMOGO SDK", "sendThirdImp imp start size:" + localList.size());
      for (int i = 0; i < localList.size(); i++)
      {
        String str = (String)localList.get(i);
        try
        {
          L.i("AdsMOGO SDK", "sendThirdImp imp url:" + str + " finish code:" + new ANetWorkHelper().getStatusCodeByGetType(str));
        }
        catch (Exception localException)
        {
          L.e("AdsMOGO SDK", "sendThirdImp e:" + localException.getMessage());
        }
      }
    }
  }

  private static void sendClicks(AdsCount paramAdsCount)
  {
    List localList = paramAdsCount.getClickList();
    if (localList != null)
    {
      L.i("AdsMOGO SDK", "sendThirdClick click start size:" + localList.size());
      for (int i = 0; i < localList.size(); i++)
      {
        String str = (String)localList.get(i);
        try
        {
          L.i("AdsMOGO SDK", "sendThirdClick click url:" + str + " finish code:" + new ANetWorkHelper().getStatusCodeByGetType(str));
        }
        catch (Exception localException)
        {
          L.e("AdsMOGO SDK", "sendThirdClick e:" + localException.getMessage());
        }
      }
    }
  }

  public final void countExposure(AdsCount paramAdsCount, Context paramContext)
  {
    try
    {
      L.i("AdsMOGO SDK", "ASplashCount countExmet finish start");
      String str = String.format("http://imp." + ARequestDomain.getSecondDomain() + ((String)ARequestDomain.getThirdDomains().get(0)) + "/exmet.ashx?" + "appid=%s&nid=%s&appver=%s&country=%s&type=%s&adtype=%s&download=%s&favorite=%s&uuid=%s", new Object[] { paramAdsCount.getAid(), paramAdsCount.getNid(), Integer.valueOf(330), CountryUtil.getCountry(paramContext), paramAdsCount.getType(), Integer.valueOf(12), Integer.valueOf(0), Integer.valueOf(0), GetUserInfo.getDeviceID(paramContext) });
      ANetWorkHelper localANetWorkHelper = new ANetWorkHelper();
      L.i("AdsMOGO SDK", "ASplashCount countExmet finish url" + str + ", code-->" + localANetWorkHelper.getStatusCodeByGetType(str));
    }
    catch (Exception localException)
    {
      L.d("AdsMOGO SDK", "ASplashCount countExmet e :" + localException.getMessage());
    }
    sendImpressions(paramAdsCount);
  }

  public final void countClick(AdsCount paramAdsCount, Context paramContext)
  {
    try
    {
      L.i("AdsMOGO SDK", "ASplashCount countClick finish start");
      String str1 = "http://imp." + ARequestDomain.getSecondDomain() + ARequestDomain.getThirdDomain() + ARequestDomain.urlClick;
      String str2 = GetUserInfo.getImei(paramContext);
      String str3 = GetUserInfo.getAndroidId(paramContext);
      String str4 = GetUserInfo.getIDByMAC(paramContext).replace(":", "");
      Object[] arrayOfObject = new Object[12];
      arrayOfObject[0] = paramAdsCount.getAid();
      arrayOfObject[1] = CountryUtil.getCountry(paramContext);
      arrayOfObject[2] = paramAdsCount.getNid();
      arrayOfObject[3] = paramAdsCount.getType();
      arrayOfObject[4] = Integer.valueOf(12);
      arrayOfObject[5] = "0";
      arrayOfObject[6] = TextUtils.isEmpty(paramAdsCount.getActionTag()) ? "0" : paramAdsCount.getActionTag();
      arrayOfObject[7] = "?";
      arrayOfObject[8] = GetUserInfo.getDeviceID(paramContext);
      arrayOfObject[9] = str2;
      arrayOfObject[10] = str3;
      arrayOfObject[11] = str4;
      String str6 = String.format(str1, arrayOfObject);
      String str7 = AUtilTool.convertToHex((CountryUtil.getCountry(paramContext) + paramAdsCount.getAid() + paramAdsCount.getNid() + paramAdsCount.getType() + "12" + GetUserInfo.getDeviceID(paramContext)).toLowerCase() + "YOUR_CLICK_SIGN_KEY");
      HashMap localHashMap = new HashMap();
      localHashMap.put("c", str7);
      ANetWorkHelper localANetWorkHelper = new ANetWorkHelper();
      L.i("AdsMOGO SDK", "ASplashCount countClick finish url" + str6 + ", code-->" + localANetWorkHelper.getStatusCodeByGetType(str6, localHashMap));
    }
    catch (Exception localException)
    {
      L.d("AdsMOGO SDK", "ASplashCount countClick e :" + localException.getMessage());
    }
    sendClicks(paramAdsCount);
    try
    {
      if ((paramAdsCount.getS2sSid() != null) && (paramAdsCount.getS2sKey() != null) && (paramAdsCount.getS2sType() != null))
      {
        String str8 = GetUserInfo.getImei(paramContext);
        String str9 = GetUserInfo.getAndroidId(paramContext);
        String str10 = GetUserInfo.getIDByMAC(paramContext).replace(":", "");
        String str11 = String.format("http://api2.%s%s/clk/%s/%s/%s/%s?imei=%s&anid=%s&mac=%s", new Object[] { ARequestDomain.getSecondDomain(), ARequestDomain.getThirdDomain(), Integer.valueOf(330), paramAdsCount.getAid(), paramAdsCount.getS2sSid(), paramAdsCount.getS2sType(), str8, str9, str10 });
        L.v("AdsMOGO SDK", "s2s click url:" + str11);
        HashMap localHashMap2 = new HashMap();
        localHashMap2.put("AuthKey", "mogo_sdk");
        localHashMap2.put("Signature", AUtilTool.md5("330" + paramAdsCount.getAid() + paramAdsCount.getS2sType() + paramAdsCount.getS2sSid() + paramAdsCount.getS2sKey() + paramAdsCount.getMacid()));
        ANetWorkHelper localANetWorkHelper2 = new ANetWorkHelper();
        L.v("AdsMOGO SDK", "s2s send StatusCode:" + localANetWorkHelper2.getStatusCodeByGetType(str11, localHashMap2));
      }
    }
    catch (Exception localException2)
    {
      L.e("AdsMOGO SDK", "sendS2sClick e:" + localException2.getMessage());
    }
  }
}
