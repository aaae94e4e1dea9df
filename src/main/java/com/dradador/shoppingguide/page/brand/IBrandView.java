/*
 * Lets BrandPresenter reach BrandActivity's widgets: the error layout for the tab load, the pager
 * and tab layout it fills, and the activity whose fragment manager holds the pages.
 */
package com.dradador.shoppingguide.page.brand;

import android.widget.Button;
import android.widget.LinearLayout;
import com.dradador.shoppingguide.ui.activity.base.BaseFgActivity;
import com.dradador.shoppingguide.ui.widget.HackyViewPager;
import com.dradador.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * View contract of BrandActivity.
 */
public interface IBrandView {

    BaseFgActivity getBaseActivity();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();

    CustomTabLayout getTabLayout();

    HackyViewPager getViewPager();
}
