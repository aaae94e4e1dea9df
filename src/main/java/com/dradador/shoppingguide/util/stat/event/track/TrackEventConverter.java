package com.dradador.shoppingguide.util.stat.event.track;

/**
 * Turns an event name such as CmsAppSign into the tracked form cms_app_sign.
 */
public class TrackEventConverter {

    public static String convert(String eventName) {
        return eventName.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
    }
}
