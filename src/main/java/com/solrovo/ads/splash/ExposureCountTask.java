/*
 * Runnable that gives a clone of the core's shared AdsCount and the stored context to a new
 * ThirdPartyCounter's countExposure when it runs.
 */
package com.solrovo.ads.splash;

import android.content.Context;

final class ExposureCountTask
  implements Runnable
{
  private ASplashCore core;
  private Context context;

  ExposureCountTask(ASplashCore core, Context context)
  {
    this.core = core;
    this.context = context;
  }

  @Override
  public final void run()
  {
    new ThirdPartyCounter().countExposure(this.core.adsCount.clone(), this.context);
  }
}
