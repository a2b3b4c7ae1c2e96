package com.solrovo.ads.controller.adsmogoconfigsource;

import java.util.LinkedList;

/**
 * The configs a chain loaded, oldest first.
 */
public class AConfigDataList {
    /**
     * Every method synchronizes on this object, so adds and takes from different threads do not
     * interleave.
     */
    private final LinkedList<AConfigData> configs = new LinkedList<AConfigData>();

    public synchronized void addConfig(AConfigData config) {
        configs.add(config);
    }

    public synchronized int size() {
        return configs.size();
    }

    /**
     * The head config, removed when remove is true; null when the list is empty.
     */
    public synchronized AConfigData getConfig(boolean remove) {
        if (configs.isEmpty()) {
            return null;
        }
        // With remove false the head is only read, so the next call gets the same config.
        return remove ? configs.removeFirst() : configs.getFirst();
    }

    /**
     * Leaves the given config as the list's only one.
     */
    public synchronized void replaceConfig(AConfigData config) {
        configs.clear();
        configs.add(config);
    }
}
