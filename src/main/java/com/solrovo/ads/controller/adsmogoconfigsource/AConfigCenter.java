package com.solrovo.ads.controller.adsmogoconfigsource;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Which config a caller wants, and the list its chain fills.
 */
public class AConfigCenter {
    /** Configs in memory, keyed by appId + adType + countryCode. */
    public static final Map<String, AConfigData> ramConfigs = new ConcurrentHashMap<String, AConfigData>();

    /**
     * Each center has its own list, filled by the chain for this center's appid, adType and
     * countryCode.
     */
    public AConfigDataList adsMogoConfigDataList = new AConfigDataList();
    private final String appid;
    private final int adType;
    private final String countryCode;

    /**
     * These three values form the store key appid + adType + countryCode.
     */
    public AConfigCenter(String appid, int adType, String countryCode) {
        this.appid = appid;
        this.adType = adType;
        this.countryCode = countryCode;
    }

    public String getAppid() {
        return appid;
    }

    public int getAdType() {
        return adType;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
