/*
 * TimerTask run by RomFastSource's timer one second after a stored splash config is found; it
 * clears AUtil.splashWaiting and cancels that timer.
 */
package com.solrovo.a.controller.adsmogoconfigsource.fast;

import com.solrovo.ads.util.AUtil;

import java.util.TimerTask;

final class SplashTimeoutTask extends TimerTask {
	private RomFastSource romSource;
	SplashTimeoutTask(RomFastSource source)
	{
		super();
		romSource=source;
	}
	@Override
	public final void run() {
			//记录已经过了开屏时间
			AUtil.splashWaiting=false;
			//退出执行
			romSource.timer.cancel();
	}
}
