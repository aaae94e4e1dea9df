/*
 * Contract through which a goods-list presenter reaches a list page: the host activity, the
 * recycler with its layout manager and pull-to-refresh container, the loading, empty and error
 * layouts, the round data and stat info, and a floating button whose views may belong to the host
 * activity rather than the page.
 */
package com.dradador.shoppingguide.page.halffare;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dradador.shoppingguide.model.RushBuyRoundBean;
import com.dradador.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.dradador.shoppingguide.util.stat.model.bean.ListExtraInfo;

/**
 * 商品列表页面
 */
public interface HalfFareListView {
    Activity getHostActivity();

    BetterRecyclerView getGoodsRecycler();

    RushBuyRoundBean getRoundBean();

    String getRoundShow();

    ListExtraInfo getFromStat();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyBaseLayout();

    /**
     * Activity中的悬浮按钮
     */
    RelativeLayout getFloatBtnLayout();

    /**
     * Container for the current-position and total-count texts inside the floating button.
     */
    LinearLayout getFloatNumLayout();

    /**
     * 悬浮按钮中的当前位置
     */
    TextView getFloatNumCurrentText();

    /**
     * 悬浮按钮中的商品总数
     */
    TextView getFloatNumTotalText();

    /**
     * 悬浮按钮中的回到顶部
     */
    LinearLayout getFloatToTopLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
