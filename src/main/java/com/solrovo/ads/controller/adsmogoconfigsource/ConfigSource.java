package com.solrovo.ads.controller.adsmogoconfigsource;

import com.solrovo.ads.itl.AConfigInterface;

/**
 * One link of a config chain: it loads the config from its store, or hands on to nextSource.
 */
public abstract class ConfigSource {
    protected AConfigInterface configInterface;
    /**
     * Set after construction to link sources into a chain.
     */
    public ConfigSource nextSource;

    public ConfigSource(AConfigInterface configInterface) {
        this.configInterface = configInterface;
    }

    public abstract void refreshConfig();
}
