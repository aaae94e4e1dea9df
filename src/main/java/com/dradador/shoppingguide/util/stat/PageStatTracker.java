/*
 * Only writes page statistics to the app log: a fixed prefix, then the parts joined by
 * underscores. No overload uses its Context.
 */
package com.dradador.shoppingguide.util.stat;

import android.content.Context;

import com.dradador.shoppingguide.util.log.Logger;

/**
 * Page statistics: only logged.
 */
public class PageStatTracker {

    public static void trackPage(Context context, String name) {
        Logger.log("PageStat-page-->" + name);
    }

    /**
     * The page goes in front of the name, so home and banner give home_banner.
     */
    public static void trackPage(String page, String name) {
        Logger.log("PageStat-page-->" + page + "_" + name);
    }

    public static void trackPageDetail(Context context, String index, String from, String name, String id) {
        Logger.log("PageStat-detail-->" + index + "_" + from + "_" + name + "_" + id);
    }
}
