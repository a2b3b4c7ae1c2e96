package com.solrovo.ads.model.obj;

/**
 * The extra part of an ad config.
 */
public class Extra {
    /**
     * ServiceConfigCall compares this with the timestamp it sent to tell whether the config
     * changed.
     */
    public String timestamp;
}
