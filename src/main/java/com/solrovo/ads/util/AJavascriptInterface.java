package com.solrovo.ads.util;

import android.content.Context;
import android.webkit.JavascriptInterface;

public class AJavascriptInterface
{
  public Context context;

  public AJavascriptInterface(Context paramContext)
  {
    this.context = paramContext;
  }

  private void ShakeListenerMethod()
  {
    ShakeListener localShakeListener = new ShakeListener(this.context);
    localShakeListener.setOnShakeListener(new ShakeCallback(this, localShakeListener));
  }

  @JavascriptInterface
  public void error(String paramString)
  {
    L.v("AdsMOGO SDK", "JS返回 error:  " + paramString);
  }

  @JavascriptInterface
  public void log(String paramString)
  {
    L.v("AdsMOGO SDK", "JS返回  log:  " + paramString);
  }

  @JavascriptInterface
  public void notifyEventListener(String paramString)
  {
    L.v("AdsMOGO SDK", "JS返回事件监听   " + paramString);
  }

  @JavascriptInterface
  public void sendCount(String paramString)
  {
    new Thread(new CountTask(this, paramString)).start();
  }
}
