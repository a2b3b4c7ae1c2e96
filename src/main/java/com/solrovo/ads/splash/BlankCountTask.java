/*
 * Sends one GET request to the blank.ashx endpoint on the blk host, built from a copy of the
 * core's shared AdsCount plus the device id and country, and logs the returned status code. The
 * work sits in run so a caller can hand it to any thread, and every failure ends in a debug log.
 */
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

  BlankCountTask(ASplashCore core, Context context)
  {
    this.core = core;
    this.context = context;
  }

  @Override
  public final void run()
  {
    // Reads from a clone of the core's adsCount field rather than the field itself, so the values
    // put into the URL all come from one object that the core does not hold.
    AdsCount adsCount = this.core.adsCount.clone();
    try
    {
      L.i("AdsMOGO SDK", "ASplashCount countBlk finish start");
      // The host is "blk." followed by the second-level domain and the first third-level domain.
      // adtype is always 12, sdkver always 330 and client always 2.
      String url = String.format("http://blk." + ARequestDomain.getSecondDomain() + ARequestDomain.getThirdDomains().get(0) + "/blank.ashx?" + "appid=%s&nid=%s&type=%s&uuid=%s&client=2&adtype=%s&sdkver=%s&country=%s", adsCount.getAid(), adsCount.getNid(), adsCount.getType(), GetUserInfo.getDeviceID(this.context), 12, 330, CountryUtil.getCountry(this.context));
      L.i("AdsMOGO SDK", "ASplashCount countBlk finish url" + url + ", code-->" + new ANetWorkHelper().getStatusCodeByGetType(url));
    }
    catch (Exception e)
    {
      L.d("AdsMOGO SDK", "ASplashCount countBlk e :" + e.getMessage());
    }
  }
}
