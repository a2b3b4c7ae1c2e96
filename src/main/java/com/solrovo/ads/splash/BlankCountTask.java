package com.solrovo.ads.splash;

import android.content.Context;

import com.solrovo.ads.controller.ANetWorkHelper;
import com.solrovo.ads.controller.CountryUtil;
import com.solrovo.ads.controller.count.AdsCount;
import com.solrovo.ads.util.ARequestDomain;
import com.solrovo.ads.util.GetUserInfo;
import com.solrovo.ads.util.L;

final class BlankCountTask
  implements Runnable
{
  private ASplashCore core;
  private Context context;

  BlankCountTask(ASplashCore paramASplashCore, Context paramContext)
  {
    this.core = paramASplashCore;
    this.context = paramContext;
  }

  @Override
  public final void run()
  {
    AdsCount localAdsCount = this.core.adsCount.clone();
    Context localContext = this.context;
    try
    {
      L.i("AdsMOGO SDK", "ASplashCount countBlk finish start");
      String str = String.format("http://blk." + ARequestDomain.getSecondDomain() + ((String)ARequestDomain.getThirdDomains().get(0)) + "/blank.ashx?" + "appid=%s&nid=%s&type=%s&uuid=%s&client=2&adtype=%s&sdkver=%s&country=%s", new Object[] { localAdsCount.getAid(), localAdsCount.getNid(), localAdsCount.getType(), GetUserInfo.getDeviceID(localContext), Integer.valueOf(12), Integer.valueOf(330), CountryUtil.getCountry(localContext) });
      ANetWorkHelper localANetWorkHelper = new ANetWorkHelper();
      L.i("AdsMOGO SDK", "ASplashCount countBlk finish url" + str + ", code-->" + localANetWorkHelper.getStatusCodeByGetType(str));
      return;
    }
    catch (Exception localException)
    {
      L.d("AdsMOGO SDK", "ASplashCount countBlk e :" + localException.getMessage());
    }
  }
}
