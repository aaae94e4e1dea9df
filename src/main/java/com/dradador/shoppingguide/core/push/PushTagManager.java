package com.dradador.shoppingguide.core.push;

import com.dradador.shoppingguide.util.log.Logger;

/**
 * The push tag of the page being shown ("-1" for none).
 */
public class PushTagManager {

    private static String tag = "-1";

    public static void setTag(String pageTag) {
        tag = pageTag;
        Logger.log("PushTagManager-tag-->" + tag);
    }
}
