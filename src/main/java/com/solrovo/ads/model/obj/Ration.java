package com.solrovo.ads.model.obj;

import java.util.List;

/**
 * One ad network entry of a splash.
 */
public class Ration {
    /**
     * Reported in counts through AdsCount.getNid.
     */
    public String nid;
    /** The network's platform id, as getPlatformInfo takes it. */
    public int type;
    public String name;
    /** Third-party URLs requested on each impression and each click. */
    public List<String> imp;
    public List<String> clk;
    public String actionTag;
    /** Server-to-server click values; the s2s click is sent only when all three are set. */
    public String s2sSid;
    public String s2sKey;
    public String s2sType;
}
