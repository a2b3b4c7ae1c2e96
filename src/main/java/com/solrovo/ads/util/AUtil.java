package com.solrovo.ads.util;

/**
 * State shared by the config sources.
 */
public class AUtil {
    /** Whether local storage held the config on the last fast-chain read. */
    public static volatile boolean romConfigLoaded;
    /** Open until SplashTimeoutTask ends the splash wait. */
    public static volatile boolean splashWaiting = true;
}
