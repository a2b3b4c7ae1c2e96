/*
 * Runnable that keeps a Ration and a Context and calls showRation on its core with them when run.
 * This lets the display be posted to another thread or handler.
 */
package com.solrovo.ads.splash;

import android.content.Context;

import com.solrovo.ads.model.obj.Ration;

final class RationShowTask
  implements Runnable
{
  private ASplashCore core;
  private Context context;
  private Ration ration;

  public RationShowTask(ASplashCore core, Ration ration, Context context)
  {
    this.core = core;
    this.ration = ration;
    this.context = context;
  }

  @Override
  public final void run()
  {
    this.core.showRation(this.ration, this.context);
  }
}
