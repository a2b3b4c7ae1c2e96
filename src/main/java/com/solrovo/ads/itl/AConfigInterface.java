package com.solrovo.ads.itl;

import android.app.Activity;

import com.solrovo.ads.controller.adsmogoconfigsource.AConfigCenter;
import com.solrovo.ads.util.Scheduler;

import java.lang.ref.WeakReference;

/**
 * What the config sources need from the SDK's caller.
 */
public interface AConfigInterface {
    AConfigCenter getAConfigCenter();

    /**
     * Weak, so config work does not keep a finished activity alive. get() can return null.
     */
    WeakReference<Activity> getActivityReference();

    Scheduler getScheduler();
}
