/*
 * Sends one GET request to the exrequest.ashx endpoint on the req host for a copy of the core's
 * AdsCount, then logs the status code. It is wrapped in a Runnable in the same way as the blank
 * report, and any failure is only logged.
 */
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

  ExrequestCountTask(ASplashCore core, Context context)
  {
    this.core = core;
    this.context = context;
  }

  @Override
  public final void run()
  {
    // Clones the shared counter, so later writes to core.adsCount cannot change what this request
    // sends.
    AdsCount adsCount = this.core.adsCount.clone();
    try
    {
      L.i("AdsMOGO SDK", "ASplashCount countExrequest finish start");
      // Unlike the blank and exposure reports, no uuid is sent. appver is 330, adtype is 12, and
      // download and favorite are both 0.
      String url = String.format("http://req." + ARequestDomain.getSecondDomain() + ARequestDomain.getThirdDomains().get(0) + "/exrequest.ashx?" + "appid=%s&nid=%s&appver=%s&country=%s&type=%s&adtype=%s&download=%s&favorite=%s", adsCount.getAid(), adsCount.getNid(), 330, CountryUtil.getCountry(this.context), adsCount.getType(), 12, 0, 0);
      L.i("AdsMOGO SDK", "ASplashCount countExrequest finish url" + url + ", code-->" + new ANetWorkHelper().getStatusCodeByGetType(url));
    }
    catch (Exception e)
    {
      L.d("AdsMOGO SDK", "ASplashCount countExrequest e :" + e.getMessage());
    }
  }
}
