/*
 * Fast-path config source that looks up a cached config in the shared AConfigCenter.ramConfigs map
 * under the key appId + adType + countryCode. On a hit it adds that config to the center's list
 * and sets nextSource to null; on a miss it passes the call on to nextSource, if there is one.
 */
package com.solrovo.a.controller.adsmogoconfigsource.fast;

import com.solrovo.ads.controller.adsmogoconfigsource.AConfigCenter;
import com.solrovo.ads.controller.adsmogoconfigsource.AConfigData;
import com.solrovo.ads.controller.adsmogoconfigsource.ConfigSource;
import com.solrovo.ads.itl.AConfigInterface;
import com.solrovo.ads.util.L;

/**
 * 内存中读取的广告配置快速通道
 */
public final class RamFastSource extends ConfigSource {
	public RamFastSource(AConfigInterface aConfigInterface)
	{
		super(aConfigInterface);
	}
	@Override
	public final void refreshConfig() {
		if (configInterface == null) {
			L.i("Demo Kit", "AConfigRamSourceFast refreshConfig adsMogoLayout is null");
			return;
		}
		AConfigCenter configCenter = configInterface.getAConfigCenter();
		if (configCenter == null) {
			L.e("Demo Kit", "configCenter is null");
			return;
		}
		//尝试从内存中读取配置
		AConfigData ram = null;
		if(AConfigCenter.ramConfigs.size()>0) {
			L.i("Demo Kit", "ramConfig size > 0");
			String appId = configCenter.getAppid();
			int adType = configCenter.getAdType();
			String countryCode = configCenter.getCountryCode();
			// The three parts are joined as strings, so appId "abc", adType 32 and countryCode
			// "CN" give the key "abc32CN", the same key the ROM and service sources write.
			ram = AConfigCenter.ramConfigs.get(appId+adType+countryCode);
		}
		if (ram == null) {
			L.i("Demo Kit", "ram is null");
			if (nextSource != null) {
				nextSource.refreshConfig();
			}
		} else {
			L.i("Demo Kit", "ram is not null");
			if(configCenter.adsMogoConfigDataList!=null) {
				configCenter.adsMogoConfigDataList.addConfig(ram);
				// Dropping the link means any later refreshConfig on this object ends here, even
				// on a miss, since the miss branch only forwards when nextSource is not null.
				nextSource = null;
			}
		}
	}
}
