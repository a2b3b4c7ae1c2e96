/*
 * Fast-path source that reads the stored config for the current appId, ad type and country code
 * through AdDataProvider. A miss clears AUtil.romConfigLoaded and forwards to nextSource. A hit
 * sets the flag, starts a one-second splash timer for ad type 32, adds the config to the center's
 * list and caches it in ramConfigs. It then schedules a RomRefreshTask on the scheduler with no
 * delay, so the next source still runs after a hit. A missing list, Activity reference or Activity
 * returns early without calling any next source.
 */
package com.solrovo.a.controller.adsmogoconfigsource.fast;

import android.app.Activity;

import com.solrovo.ads.adp.AdDataProvider;
import com.solrovo.ads.controller.adsmogoconfigsource.AConfigCenter;
import com.solrovo.ads.controller.adsmogoconfigsource.AConfigData;
import com.solrovo.ads.controller.adsmogoconfigsource.ConfigSource;
import com.solrovo.ads.itl.AConfigInterface;
import com.solrovo.ads.util.AUtil;
import com.solrovo.ads.util.L;
import com.solrovo.ads.util.Scheduler;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * 本地存储空间读取配置数据
 */
public final class RomFastSource extends ConfigSource {
	/**
	 * One Timer per source, made when a splash wait is first scheduled; SplashTimeoutTask cancels
	 * it after the first run, so it cannot schedule again.
	 */
	Timer timer; 
	
	/**
	 * Holds the most recent SplashTimeoutTask; each splash hit replaces it with a new task.
	 */
	private TimerTask timerTask=null;
	
	public RomFastSource(AConfigInterface aConfigInterface)
	{
		super(aConfigInterface);
	}
	@Override
	public final void refreshConfig() {
		if (configInterface == null) {
			L.i("Demo Kit", "AConfigRomSourceFast refreshConfig adsMogoConfigInterface is null");
			return;
		}
		AConfigCenter configCenter = configInterface.getAConfigCenter();
		if (configCenter == null) {
			L.e("Demo Kit", "configCenter is null");
			return;
		}
		if (configCenter.adsMogoConfigDataList == null) {
			L.i("Demo Kit", "AConfigRomSourceFast refreshConfig adsMogoConfigDataList is null");
			return;
		}
		WeakReference<Activity> weakReference = configInterface.getActivityReference();
		if (weakReference == null) {
			L.e("Demo Kit", "weakReference is null");
			return;
		}
		// The Activity is needed both to read the stored config and to get preferences, so a
		// collected Activity stops the chain here.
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
		// On a miss the splash timer is never started, so AUtil.splashWaiting is not cleared by
		// this class.
		if (rom == null) {
			L.i("Demo Kit", "rom is null");
			//记录本地无配置
			AUtil.romConfigLoaded=false;
			if (nextSource != null) {
				nextSource.refreshConfig();
			}
		} else {
			//记录本地已有配置
			AUtil.romConfigLoaded=true;
			//开屏类型：1秒后结束开屏等待
			if(configCenter.getAdType()==32){
				if (timer == null) {
					timer = new Timer();
				}
				timerTask=new SplashTimeoutTask(this);
				// Runs on the Timer's own thread after 1000 ms; until then ServiceFastSource may
				// still swap in a fetched splash config.
				timer.schedule(timerTask, 1000L);
			}
			
			L.i("Demo Kit", "rom not is null");
			// Preferences are attached before the config is listed and cached, so both holders see
			// them.
			rom.setPreferences(AdDataProvider.getPreferences(activity));
			configCenter.adsMogoConfigDataList.addConfig(rom);
			String romKey=appId+adType+countryCode;
			// Written under the key RamFastSource reads, so a later chain starting with
			// RamFastSource finds it without touching storage.
			AConfigCenter.ramConfigs.put(romKey, rom);
			//维持请求
			Scheduler scheduler = configInterface.getScheduler();
			if(scheduler!=null) {
				// The task reads nextSource only when it runs, so a chain link set after this call
				// is still followed.
				Runnable configService = new RomRefreshTask(this,rom.getExtra().timestamp,this);
				//延迟0秒，立即执行
				scheduler.schedule(configService, 0L, TimeUnit.SECONDS);
			}
		}
	}
}
