/*
 * Lists the views and values a home category page exposes to its presenter. These are the goods
 * list with its grid layout manager; the swipe, loading and error layouts; the order bar; the
 * float button with its current and total counters and back-to-top layout; and the category's id
 * and name.
 */
package com.dradador.shoppingguide.page.index.home1;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dradador.shoppingguide.ui.widget.GoodsListOrderByView;
import com.dradador.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * View contract of HomeCategoryNewFragment.
 */
public interface HomeCategoryView {

    Button getErrorReloadButton();

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * The presenter sends this as the cid param of goods/list.
     */
    String getCategoryId();

    String getCategoryName();

    View getLineSnapTop();

    View getLineSnapBottom();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getLayoutManager();

    LinearLayout getDragFloatViewAd();

    RelativeLayout getFloatBtn();

    LinearLayout getFloatBtnNum();

    TextView getFloatBtnNumCurrent();

    TextView getFloatBtnNumTotal();

    LinearLayout getFloatBtnToTop();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    GoodsListOrderByView getOrderView();
}
