/*
 * Runnable that passes its core and its Ration to the static ASplashCore.loadRation when run, so
 * the load can be queued on a thread or handler.
 */
package com.solrovo.ads.splash;

import com.solrovo.ads.model.obj.Ration;

final class RationLoadTask
  implements Runnable
{
  private ASplashCore core;
  private Ration ration;

  public RationLoadTask(ASplashCore core, Ration ration)
  {
    this.core = core;
    this.ration = ration;
  }

  @Override
  public final void run()
  {
    ASplashCore.loadRation(this.core, this.ration);
  }
}
