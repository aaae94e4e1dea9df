/*
 * Abstract FrameLayout that also declares Checkable, leaving every checked-state method to
 * subclasses; its constructor only passes the context to FrameLayout.
 */
package com.dradador.shoppingguide.page.index.category2.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * 功能描述： 实现标签checked功能
 */

public abstract class CheckableTabLayout extends FrameLayout implements Checkable {


    public CheckableTabLayout(Context context) {
        super(context);
    }
}
