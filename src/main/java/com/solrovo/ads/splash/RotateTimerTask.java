/*
 * TimerTask that calls ASplashCore.rotate with the core and the interval it was built with each
 * time the timer fires.
 */
package com.solrovo.ads.splash;

import com.solrovo.ads.util.L;

import java.util.TimerTask;

final class RotateTimerTask extends TimerTask
{
  private ASplashCore core;
  private int interval;

  public RotateTimerTask(ASplashCore core, int interval)
  {
    this.core = core;
    this.interval = interval;
  }

  @Override
  public final void run()
  {
    try
    {
      ASplashCore.rotate(this.core, this.interval);
    }
    catch (Exception e)
    {
      L.e("AdsMOGO SDK", "solash Core RotateTimerTask err:" + e);
    }
  }
}
