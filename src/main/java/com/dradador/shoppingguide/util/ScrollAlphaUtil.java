package com.dradador.shoppingguide.util;

import android.content.Context;
import android.view.View;

import com.dradador.shoppingguide.util.common.DisplayUtil;

/**
 * Fades a title view in as the page scrolls down its first 150dp.
 */
public class ScrollAlphaUtil {

    public static void updateAlpha(Context context, int y, int oldy, View view) {
        view.setAlpha(Math.min(1f, Math.max(0, y) / (float) DisplayUtil.dp2px(150)));
    }
}
