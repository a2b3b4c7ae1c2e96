/*
 * Normal-path source that fetches config from the server through ServiceConfigCall, passing the
 * timestamp of the config at the head of the list. A fetched config gets preferences, is cached in
 * ramConfigs and always replaces the listed config. A failed fetch falls back to nextSource only
 * when nothing is listed.
 */
package com.solrovo.a.controller.adsmogoconfigsource.normal;

import com.solrovo.ads.adp.AdDataProvider;
import com.solrovo.ads.controller.adsmogoconfigsource.AConfigCenter;
import com.solrovo.ads.controller.adsmogoconfigsource.AConfigData;
import com.solrovo.ads.controller.adsmogoconfigsource.ConfigSource;
import com.solrovo.ads.controller.adsmogoconfigsource.ServiceConfigCall;
import com.solrovo.ads.itl.AConfigInterface;
import com.solrovo.ads.model.obj.Extra;
import com.solrovo.ads.util.L;

/**
 * 一般通道，服务端读取
 */
public final class ServiceNormalSource extends ConfigSource {
	public ServiceNormalSource(AConfigInterface aConfigInterface)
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
		// Stays empty when the list has no config or the head config has no Extra; there is no
		// splash override here.
		String timestamp = "";
		if (configCenter.adsMogoConfigDataList.size() > 0) {
			Extra extra = configCenter.adsMogoConfigDataList.getConfig(false).getExtra();//只读取不移除
			if (extra != null) {
				timestamp = extra.timestamp;
			}
		}
		L.i("Demo Kit", "Config timeStamp is :"+timestamp);
		
		AConfigData service = new ServiceConfigCall(configInterface, timestamp).fetchConfig();
		if (service != null) {
			L.i("Demo Kit", "AConfigCallService configData is not null");
			String appId = configCenter.getAppid();
			int adType = configCenter.getAdType();
			String countryCode = configCenter.getCountryCode();
			service.setPreferences(AdDataProvider.getPreferences(configInterface.getActivityReference().get()));
			AConfigCenter.ramConfigs.put(appId+adType+countryCode, service);
			// Unlike ServiceFastSource, this never uses addConfig, whatever the ad type or splash
			// state.
			configCenter.adsMogoConfigDataList.replaceConfig(service);
			
		} else {
			L.i("Demo Kit", "AConfigCallService configData is null");
			// Any config already listed, such as one from RomNormalSource, is kept when the fetch
			// fails.
			if (configCenter.adsMogoConfigDataList.size() <= 0) {
				nextSource.refreshConfig();
			}
		}
	}
}
