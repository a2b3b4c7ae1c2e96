/*
 * Bridge object for a WebView page. Calls from the page are logged, and sendCount starts a
 * CountTask on a new thread, so the call returns to the page at once.
 */
package com.solrovo.ads.util;

import android.content.Context;
import android.webkit.JavascriptInterface;

public class AJavascriptInterface
{
  public Context context;

  public AJavascriptInterface(Context context)
  {
    this.context = context;
  }

  /**
   * Creates a ShakeListener on the stored context and registers a ShakeCallback that holds both
   * this interface and that listener.
   */
  private void ShakeListenerMethod()
  {
    ShakeListener shakeListener = new ShakeListener(this.context);
    shakeListener.setOnShakeListener(new ShakeCallback(this, shakeListener));
  }

  @JavascriptInterface
  public void error(String message)
  {
    L.v("AdsMOGO SDK", "JS返回 error:  " + message);
  }

  @JavascriptInterface
  public void log(String message)
  {
    L.v("AdsMOGO SDK", "JS返回  log:  " + message);
  }

  @JavascriptInterface
  public void notifyEventListener(String event)
  {
    L.v("AdsMOGO SDK", "JS返回事件监听   " + event);
  }

  /**
   * Each call starts its own thread, so repeated calls from the page run their CountTasks in
   * parallel.
   */
  @JavascriptInterface
  public void sendCount(String url)
  {
    new Thread(new CountTask(this, url)).start();
  }
}
