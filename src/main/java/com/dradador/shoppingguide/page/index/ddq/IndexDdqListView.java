/*
 * Contract a list page implements so its presenter can reach the goods list and its layout
 * manager, the swipe-to-refresh container, the loading, error and empty layouts, the round bean
 * the list shows and the host activity.
 */
package com.dradador.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dradador.shoppingguide.model.RushBuyRoundBean;
import com.dradador.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.dradador.shoppingguide.util.stat.model.bean.ListExtraInfo;

public interface IndexDdqListView {

    BetterRecyclerView getRecyclerGoodsList();

    RushBuyRoundBean getRoundBean();

    String getRoundTitle();

    ListExtraInfo getExtraInfo();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyLayout();

    /**
     * In IndexDdqNewListFragment this getter and the float, coordinator and app-bar getters after
     * it return views owned by the parent IndexDdqNewFragment, read from its static fields.
     */
    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatNumLayout();

    LinearLayout getFloatToTopLayout();

    CoordinatorLayout getCoordinatorLayout();

    AppBarLayout getAppBarLayout();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    Button getErrorButton();

    Activity getHostActivity();

}
