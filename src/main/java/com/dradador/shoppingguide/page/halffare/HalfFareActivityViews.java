/*
 * Declares the views a half-fare host screen hands to the code that drives it: the pager, the tab
 * strip and its frame, the title bar, the error/reload layout and button, and the host activity
 * itself.
 */
package com.dradador.shoppingguide.page.halffare;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dradador.shoppingguide.ui.activity.base.BaseFgActivity;
import com.dradador.shoppingguide.ui.widget.HackyViewPager;
import com.dradador.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface HalfFareActivityViews {

    HackyViewPager getViewPager();

    BaseFgActivity getBaseActivity();

    LinearLayout getTabFrame();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

    /**
     * 获取控件
     */
    RelativeLayout getTitleBar();

    CustomTabLayout getTabLayout();
}
