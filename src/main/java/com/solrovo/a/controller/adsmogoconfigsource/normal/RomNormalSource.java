/*
 * Normal-path source that reads the stored config for the current appId, ad type and country code
 * and always hands on to nextSource, hit or miss. A hit is first given preferences, added to the
 * list and cached in ramConfigs. There is no splash timer and no romConfigLoaded flag here. With
 * no nextSource the method does nothing after the read.
 */
package com.solrovo.a.controller.adsmogoconfigsource.normal;

import android.app.Activity;

import com.solrovo.ads.adp.AdDataProvider;
import com.solrovo.ads.controller.adsmogoconfigsource.AConfigCenter;
import com.solrovo.ads.controller.adsmogoconfigsource.AConfigData;
import com.solrovo.ads.controller.adsmogoconfigsource.ConfigSource;
import com.solrovo.ads.itl.AConfigInterface;
import com.solrovo.ads.util.L;

import java.lang.ref.WeakReference;

/**
 * 本地存储空间读取配置数据
 */
public final class RomNormalSource extends ConfigSource {
	public RomNormalSource(AConfigInterface aConfigInterface)
	{
		super(aConfigInterface);
	}
	@Override
	public final void refreshConfig() {
		if (configInterface == null) {
			L.i("Demo Kit", "AConfigRomSourceNormal refreshConfig adsMogoConfigInterface is null");
			return;
		}
		AConfigCenter configCenter = configInterface.getAConfigCenter();
		if (configCenter == null) {
			L.e("Demo Kit", "configCenter is null");
			return;
		}
		if (configCenter.adsMogoConfigDataList == null) {
			L.i("Demo Kit", "AConfigRomSourceNormal refreshConfig adsMogoConfigDataList is null");
			return;
		}
		WeakReference<Activity> weakReference = configInterface.getActivityReference();
		if (weakReference == null) {
			L.e("Demo Kit", "weakReference is null");
			return;
		}
		Activity activity = weakReference.get();
		if (activity == null) {
			L.i("Demo Kit", "AConfigRomSourceFast refreshConfig adsMogoLayout is null");
			return;
		}
		
        String appId = configCenter.getAppid();
        int adType = configCenter.getAdType();
        String countryCode = configCenter.getCountryCode();
		//尝试从rom中读取配置
		AConfigData rom = AdDataProvider.readConfig(activity,appId,""+adType,countryCode);
		// All handling sits inside this check, so without a next source a config found in storage
		// is neither listed nor cached.
		if (nextSource != null) {
			if (rom == null) {
				L.i("Demo Kit", "rom is null");
				nextSource.refreshConfig();
			} else {
				L.i("Demo Kit", "rom is no null");
				rom.setPreferences(AdDataProvider.getPreferences(activity));
				
				// Listing it before the next call lets ServiceNormalSource see a non-empty list
				// and take its timestamp.
				configCenter.adsMogoConfigDataList.addConfig(rom);
				
				String romKey=appId+adType+countryCode;
				// The same key format the RAM sources look up, for example "abc32CN".
				AConfigCenter.ramConfigs.put(romKey, rom);
				
				// The chain goes on even after a hit, so the server is still asked for a newer
				// config.
				nextSource.refreshConfig();
			}
		}
	}
}
