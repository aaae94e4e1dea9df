/*
 * Lists what MyOrderListFragment gives its presenter: the host activity, the recycler and its
 * layout manager, the tab being listed, where the page was opened from, and the swipe, loading and
 * error-reload views.
 */
package com.dradador.shoppingguide.page.point;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dradador.shoppingguide.page.point.bean.OrderTabBean;
import com.dradador.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * View contract of MyOrderListFragment.
 */
public interface OrderListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    OrderTabBean getOrderTab();

    String getTabName();

    String getPageFrom();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayoutManager getLayoutManager();

    LinearLayout getLinearLoading();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();
}
