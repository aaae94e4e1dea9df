/*
 * Lets BrandCategoryListPresenter reach the fragment's widgets and page data without depending on
 * the fragment class; the presenter combines the loading, error and swipe layouts into one
 * LoadStateViews and sends getPageId as the cid of brand/list.
 */
package com.dradador.shoppingguide.page.brand;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dradador.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.dradador.shoppingguide.util.stat.model.bean.ListExtraInfo;

/**
 * View contract of BrandCategoryListFragment.
 */
public interface IBrandCategoryListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerList();

    int getPageId();

    String getPageName();

    ListExtraInfo getPageFromStat();

    ImageView getImgBrandBac();

    RecyclerView getRecyclerBrandBac();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearLoading();

    Button getBtnErrorReload();
}
