/*
 * Only writes page views and events to the app log. The four parts of an event are joined by
 * underscores after a fixed prefix, and the Context is not used.
 */
package com.dradador.shoppingguide.util.analytics;

import android.content.Context;

import com.dradador.shoppingguide.util.log.Logger;

/**
 * Event statistics: only logged.
 */
public class EventTracker {

    public static void trackPage(Context context, String name) {
        Logger.log("EventTracker-page-->" + name);
    }

    public static void trackEvent(Context context, String index, String from, String name, String label) {
        Logger.log("EventTracker-event-->" + index + "_" + from + "_" + name + "_" + label);
    }
}
