package com.solrovo.a.model;

/**
 * The adapters that one ad platform has, per ad kind. A type tells which of the two adapter
 * names serves it; an empty or missing name means the platform has no such adapter.
 */
public class PlatformInfo {
    /**
     * The same three fields repeat for banner, interstitial, splash and video. ASplashCore only
     * checks whether a splash adapter name is non-empty.
     */
    public int bannerType;
    public String bannerApiAdapter;
    public String bannerSdkAdapter;
    public int interstitialType;
    public String interstitialApiAdapter;
    public String interstitialSdkAdapter;
    public int interstitialFlag;
    public int splashType;
    public String splashApiAdapter;
    public String splashSdkAdapter;
    public int videoType;
    public String videoApiAdapter;
    public String videoSdkAdapter;
    public int videoFlag;
}
