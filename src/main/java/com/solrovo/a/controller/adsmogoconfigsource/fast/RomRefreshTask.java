/*
 * Runnable that continues the chain by calling refreshConfig on its RomFastSource's nextSource,
 * when one is set.
 */
package com.solrovo.a.controller.adsmogoconfigsource.fast;

import com.solrovo.ads.util.L;

/**
 * 维持读取广告配置数据
 */
final class RomRefreshTask implements Runnable {
	private RomFastSource romSource;
	public RomRefreshTask(RomFastSource source,String origin_timestamp,RomFastSource fastSource) {
		romSource=fastSource;
	}
	@Override
	public final void run() {
		L.i("Demo Kit", "Runnable call service");
		// A null link just ends the run quietly.
		if (romSource.nextSource != null) {
			romSource.nextSource.refreshConfig();
		}
	}
}
