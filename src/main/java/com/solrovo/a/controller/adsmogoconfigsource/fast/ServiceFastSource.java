/*
 * Fast-path source that fetches config from the server through ServiceConfigCall. It passes the
 * timestamp of the config at the head of the list, read without removing it, or "0" for ad type
 * 32. A fetched config gets preferences, is cached in ramConfigs, and is either swapped in or
 * added to the list. A failed fetch falls back to nextSource only when the list is still empty.
 */
package com.solrovo.a.controller.adsmogoconfigsource.fast;

import com.solrovo.ads.adp.AdDataProvider;
import com.solrovo.ads.controller.adsmogoconfigsource.AConfigCenter;
import com.solrovo.ads.controller.adsmogoconfigsource.AConfigData;
import com.solrovo.ads.controller.adsmogoconfigsource.ConfigSource;
import com.solrovo.ads.controller.adsmogoconfigsource.ServiceConfigCall;
import com.solrovo.ads.itl.AConfigInterface;
import com.solrovo.ads.model.obj.Extra;
import com.solrovo.ads.util.AUtil;
import com.solrovo.ads.util.L;

/**
 * 快速通道 服务端读取
 */
public final class ServiceFastSource extends ConfigSource {
	public ServiceFastSource(AConfigInterface aConfigInterface)
	{
		super(aConfigInterface);
	}
	@Override
	public final void refreshConfig() {
		if (configInterface == null) {
			L.i("Demo Kit", "AConfigServiceSource refreshConfig adsMogoConfigInterface is null");
			return;
		}
		AConfigCenter configCenter = configInterface.getAConfigCenter();
		if (configCenter == null) {
			L.e("Demo Kit", "configCenter is null");
			return;
		}
		if (configCenter.adsMogoConfigDataList == null) {
			L.i("Demo Kit", "AConfigServiceSource refreshConfig configList is null");
			return;
		}
		// Stays empty when the list is empty or the head config has no Extra.
		String timestamp = "";
		if (configCenter.adsMogoConfigDataList.size() > 0) {
			Extra extra = configCenter.adsMogoConfigDataList.getConfig(false).getExtra();// 只读取不移除
			if (extra != null) {
				timestamp = extra.timestamp;
			}
		}
		
		//开屏类型时间戳固定为"0"
		if(configCenter.getAdType()==32)
		{
			// For the splash type this overrides any timestamp from a stored config found by
			// RomFastSource.
			timestamp="0";
		}
		
		L.i("Demo Kit", "Config timeStamp is :" + timestamp);

		AConfigData service = new ServiceConfigCall(configInterface, timestamp).fetchConfig();
		if (service != null) {
			L.i("Demo Kit", "AConfigCallService configData is not null");
			String appId = configCenter.getAppid();
			int adType = configCenter.getAdType();
			String countryCode = configCenter.getCountryCode();
			service.setPreferences(AdDataProvider.getPreferences(configInterface.getActivityReference().get()));
			AConfigCenter.ramConfigs.put(appId+adType+countryCode, service);
			// Example: ad type 32, AUtil.splashWaiting still true and the stored config already
			// listed within the first second leads to replaceConfig. After SplashTimeoutTask
			// clears the flag, or when the list is empty, the fetched config goes through
			// addConfig instead.
			if(configCenter.getAdType()==32&&AUtil.splashWaiting&&configCenter.adsMogoConfigDataList.size()!=0)
			{
				L.d("Demo Kit", "splash getinfo the service");
				configCenter.adsMogoConfigDataList.replaceConfig(service);
			}
			else
			{
				L.d("Demo Kit", "splash getinfo the rom");
				configCenter.adsMogoConfigDataList.addConfig(service);
			}
		} else {
			L.i("Demo Kit", "AConfigCallService configData is null");
			// A config already listed by an earlier source keeps being used, so the chain stops
			// here on a failed fetch.
			if (configCenter.adsMogoConfigDataList.size() <= 0) {
				nextSource.refreshConfig();
			}
		}
	}
}
