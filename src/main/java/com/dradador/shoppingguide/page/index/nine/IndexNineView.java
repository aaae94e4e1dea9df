/*
 * Lists the views of the 9.9 tab that its presenter and goods pages use. These are the pager with
 * its tab layout and fragment manager, the navigation row, the app bar, the swipe layout, and the
 * loading and error layouts that every goods page binds to.
 */
package com.dradador.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dradador.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * View contract of IndexNineNewFragment.
 */
public interface IndexNineView {

    ViewPager getViewPager();

    Activity getHostActivity();

    android.support.v4.app.FragmentManager getSupportFragmentManager();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RecyclerView getNavigationRecycler();

    AppBarLayout getAppBarLayout();

    FrameLayout getIndicatorBase();

    CustomTabLayout getTabLayout();

    LinearLayout getLoadingView();

    LinearLayout getErrorReloadView();

    Button getErrorReloadButton();
}
