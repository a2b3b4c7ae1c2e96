package com.solrovo.ads.util;

import java.util.Arrays;
import java.util.List;

/**
 * The ad server's address. Hosts are a service prefix, the second-level domain and one of the
 * third-level parts, e.g. "imp." + "example" + ".com". Both parts are settings (the JVM system
 * properties ads.domain.second and ads.domain.third, the latter a comma-separated list), so a run
 * can point the SDK at a server of its own.
 */
public class ARequestDomain {
    /** Package, version code, network type and device key of the app that checks. */
    public static String urlUpdate = "/update.ashx?pk=%s&vnu=%s&net=%s&key=%s";
    /** App id, country, nid, type, ad type, download, action tag, ref, uuid, imei, android id, mac. */
    public static String urlClick = "/clk.ashx?appid=%s&country=%s&nid=%s&type=%s&adtype=%s&download=%s&tag=%s&ref=%s&uuid=%s&imei=%s&anid=%s&mac=%s";

    public static String getSecondDomain() {
        // Read on every call, so a changed property applies from the next request on.
        return System.getProperty("ads.domain.second", "example");
    }

    public static List<String> getThirdDomains() {
        // Split on commas with no trimming; for example, ".com,.net" gives [".com", ".net"].
        return Arrays.asList(System.getProperty("ads.domain.third", ".com").split(","));
    }

    public static String getThirdDomain() {
        // Always the first listed part.
        return getThirdDomains().get(0);
    }
}
