package com.solrovo.ads.splash;

import com.solrovo.ads.util.L;

import java.util.TimerTask;

final class RotateTimerTask extends TimerTask
{
  private ASplashCore core;
  private int interval;

  public RotateTimerTask(ASplashCore paramASplashCore, int paramInt)
  {
    this.interval = 0;
    this.core = paramASplashCore;
    this.interval = paramInt;
  }

  @Override
  public final void run()
  {
    try
    {
      ASplashCore.rotate(this.core, this.interval);
      return;
    }
    catch (Exception localException)
    {
      L.e("AdsMOGO SDK", "solash Core RotateTimerTask err:" + localException);
    }
  }
}
