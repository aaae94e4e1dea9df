/*
 * Only writes the event type, the name and the properties to the app log, joined by underscores.
 * The properties appear in their toString form.
 */
package com.dradador.shoppingguide.util.stat.event.track;

import android.content.Context;

import com.dradador.shoppingguide.util.log.Logger;

import java.util.Properties;

/**
 * Sends a tracked event: only logged.
 */
public class TrackSender {

    public static void send(Context context, String eventType, String eventName, Properties properties) {
        Logger.log("TrackSender-->" + eventType + "_" + eventName + "_" + properties);
    }
}
