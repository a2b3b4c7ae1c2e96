package com.solrovo.ads.splash;

import android.content.Context;

final class ExposureCountTask
  implements Runnable
{
  private ASplashCore core;
  private Context context;

  ExposureCountTask(ASplashCore paramASplashCore, Context paramContext)
  {
    this.core = paramASplashCore;
    this.context = paramContext;
  }

  @Override
  public final void run()
  {
    new ThirdPartyCounter().countExposure(this.core.adsCount.clone(), this.context);
  }
}
