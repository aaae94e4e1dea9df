/*
 * Lists the views a home pick page exposes to its presenter. These are the staggered goods list
 * with its swipe layout, the banner and background views, and the float button with its current
 * and total counters and back-to-top layout. It also reports whether the category pop-up is open.
 */
package com.dradador.shoppingguide.page.index.home1;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * View contract of HomePickNewFragment.
 */
public interface HomePickView {

    LinearLayout getFloatBtnToTop();

    StaggeredGridLayoutManager getStaggeredLayoutManager();

    Activity getHostActivity();

    View getBacBanner();

    View getBacNormal();

    View getPickFixationBase1();

    View getPickFixationBase2();

    View getBackgroundView();

    View getRecyclerView();

    View getLineSnapTop();

    View getLineSnapBottom();

    /**
     * The list the presenter loads goods into and points the float button at.
     */
    RecyclerView getRecyclerListView();

    SwipeToLoadLayout getSwipeLayout();

    boolean isCategoryOpen();

    LinearLayout getDragFloatViewAd();

    RelativeLayout getFloatBtn();

    LinearLayout getFloatBtnNum();

    TextView getFloatBtnNumCurrent();

    TextView getFloatBtnNumTotal();
}
