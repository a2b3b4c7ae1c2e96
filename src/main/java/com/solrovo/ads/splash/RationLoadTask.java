package com.solrovo.ads.splash;

import com.solrovo.ads.model.obj.Ration;

final class RationLoadTask
  implements Runnable
{
  private ASplashCore core;
  private Ration ration;

  public RationLoadTask(ASplashCore paramASplashCore, Ration paramRation)
  {
    this.core = paramASplashCore;
    this.ration = paramRation;
  }

  @Override
  public final void run()
  {
    ASplashCore.loadRation(this.core, this.ration);
  }
}
