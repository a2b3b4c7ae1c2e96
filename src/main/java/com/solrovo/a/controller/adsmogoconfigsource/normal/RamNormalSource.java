/*
 * Normal-path source that looks up a cached config in AConfigCenter.ramConfigs under appId +
 * adType + countryCode. On a hit it adds the config to the list and stops; on a miss it forwards
 * to nextSource. Unlike the fast variant it keeps its nextSource, so a later miss on this object
 * can still fall through.
 */
package com.solrovo.a.controller.adsmogoconfigsource.normal;

import com.solrovo.ads.controller.adsmogoconfigsource.AConfigCenter;
import com.solrovo.ads.controller.adsmogoconfigsource.AConfigData;
import com.solrovo.ads.controller.adsmogoconfigsource.ConfigSource;
import com.solrovo.ads.itl.AConfigInterface;
import com.solrovo.ads.util.L;

/**
 * 内存中读取的广告配置一般通道
 */
public final class RamNormalSource extends ConfigSource {
	public RamNormalSource(AConfigInterface aConfigInterface)
	{
		super(aConfigInterface);
	}
	@Override
	public final void refreshConfig() {
		if (configInterface == null) {
			L.i("Demo Kit", "AConfigRamSourceNormal refreshConfig adsMogoLayout is null");
			return;
		}
		AConfigCenter configCenter = configInterface.getAConfigCenter();
		if (configCenter == null) {
			L.e("Demo Kit", "configCenter is null");
			return;
		}
		//尝试从内存中读取配置
		AConfigData ram = null;
		// An empty map skips building the key; for example "abc", 32 and "CN" form "abc32CN".
		if(AConfigCenter.ramConfigs.size()>0) {
			String appId = configCenter.getAppid();
			int adType = configCenter.getAdType();
			String countryCode = configCenter.getCountryCode();
			ram = AConfigCenter.ramConfigs.get(appId+adType+countryCode);
		}
		if (ram == null) {
			L.i("Demo Kit", "ram is null");
			if (nextSource != null) {
				nextSource.refreshConfig();
			}
		} else {
			L.i("Demo Kit", "ram is no null");
			// A hit never calls nextSource, so neither storage nor the server is consulted after
			// it.
			if(configCenter.adsMogoConfigDataList!=null)
			{
				configCenter.adsMogoConfigDataList.addConfig(ram);
			}
		}
	}
}
