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
     * 列表页的最顶层布局
     */
    RelativeLayout getActivityTopLayout();

    LinearLayout getActivityBottomLayout();

    /**
     * Activity中的title
     */
    TextView getActivityTitleView();

    /**
     * Activity中的subtitile
     */
    TextView getActivitySubtitleView();

    /**
     * 底部栏控件
     */
    LinearLayout getActivityFooterLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
