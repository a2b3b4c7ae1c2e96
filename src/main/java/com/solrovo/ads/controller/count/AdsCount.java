/*
 * Bundles an app id, the device's MAC id and one Ration, so splash count tasks can read the
 * ration's network id, type, impression and click URL lists, action tag and s2s values through
 * getters. Every getter except getAid and getMacid reads the ration live.
 */
package com.solrovo.ads.controller.count;

import com.solrovo.ads.model.obj.Ration;

import java.util.List;

/**
 * The values that a splash's counts report for the ration on show.
 */
public class AdsCount implements Cloneable {
    private final String aid;
    private final Ration ration;
    private final String macid;

    public AdsCount(String aid, Ration ration, String macid) {
        this.aid = aid;
        this.ration = ration;
        this.macid = macid;
    }

    public String getAid() {
        return aid;
    }

    public String getNid() {
        return ration.nid;
    }

    public int getType() {
        return ration.type;
    }

    public List<String> getImpList() {
        return ration.imp;
    }

    public List<String> getClickList() {
        return ration.clk;
    }

    public String getActionTag() {
        return ration.actionTag;
    }

    public String getS2sSid() {
        return ration.s2sSid;
    }

    public String getS2sKey() {
        return ration.s2sKey;
    }

    public String getS2sType() {
        return ration.s2sType;
    }

    public String getMacid() {
        return macid;
    }

    /**
     * The clone is shallow and shares the same Ration and lists. A tap listener that holds a clone
     * keeps its values even after adsCount is replaced for the next ration.
     */
    @Override
    public AdsCount clone() {
        try {
            return (AdsCount) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen, because the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
