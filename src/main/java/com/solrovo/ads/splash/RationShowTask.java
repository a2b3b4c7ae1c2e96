package com.solrovo.ads.splash;

import android.content.Context;

import com.solrovo.ads.model.obj.Ration;

final class RationShowTask
  implements Runnable
{
  private ASplashCore core;
  private Context context;
  private Ration ration;

  public RationShowTask(ASplashCore paramASplashCore, Ration paramRation, Context paramContext)
  {
    this.core = paramASplashCore;
    this.ration = paramRation;
    this.context = paramContext;
  }

  @Override
  public final void run()
  {
    this.core.showRation(this.ration, this.context);
  }
}
