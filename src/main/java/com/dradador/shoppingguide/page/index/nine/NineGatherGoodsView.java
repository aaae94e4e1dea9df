/*
 * Lists the views a 9.9 gather goods screen exposes. These are its goods list and swipe layout,
 * the float button with its current and total counters and back-to-top layout, the loading view
 * with its message, and the error layout with its reload button.
 */
package com.dradador.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * View contract of NineGatherGoodsListActivity.
 */
public interface NineGatherGoodsView {

    LinearLayout getErrorReloadView();

    Activity getActivity();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RecyclerView getGoodsListView();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getCurrentNumView();

    TextView getTotalNumView();

    LinearLayout getLinearFloatBtnToTop();

    Button getErrorReloadButton();

    LinearLayout getLoadingView();

    TextView getLoadingMessageView();
}
