package com.solrovo.ads.splash;

import android.content.Context;

import com.solrovo.ads.controller.ANetWorkHelper;
import com.solrovo.ads.controller.CountryUtil;
import com.solrovo.ads.controller.count.AdsCount;
import com.solrovo.ads.util.ARequestDomain;
import com.solrovo.ads.util.L;

final class ExrequestCountTask
  implements Runnable
{
  private ASplashCore core;
  private Context context;

  ExrequestCountTask(ASplashCore paramASplashCore, Context paramContext)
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
      L.i("AdsMOGO SDK", "ASplashCount countExrequest finish start");
      String str = String.format("http://req." + ARequestDomain.getSecondDomain() + ((String)ARequestDomain.getThirdDomains().get(0)) + "/exrequest.ashx?" + "appid=%s&nid=%s&appver=%s&country=%s&type=%s&adtype=%s&download=%s&favorite=%s", new Object[] { localAdsCount.getAid(), localAdsCount.getNid(), Integer.valueOf(330), CountryUtil.getCountry(localContext), localAdsCount.getType(), Integer.valueOf(12), Integer.valueOf(0), Integer.valueOf(0) });
      ANetWorkHelper localANetWorkHelper = new ANetWorkHelper();
      L.i("AdsMOGO SDK", "ASplashCount countExrequest finish url" + str + ", code-->" + localANetWorkHelper.getStatusCodeByGetType(str));
      return;
    }
    catch (Exception localException)
    {
      L.d("AdsMOGO SDK", "ASplashCount countExrequest e :" + localException.getMessage());
    }
  }
}
