package com.dradador.shoppingguide.page.brand;

import android.widget.Button;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dradador.shoppingguide.ui.activity.base.BaseActivity;
import com.dradador.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * 品牌详情View
 */
public interface BrandDetailView {

  /**
   * 获取当前Activity
   * @return
   */
  BaseActivity getActivity();

  /**
   * 获取流动顶部Layout
   * @return
   */
  LinearLayout getTitleBaseLayout();

  /**
   * 获取错误布局
   * @return
   */
  LinearLayout getErrorLayout();

  /**
   * 获取重试按钮
   * @return
   */
  Button getErrorButton();

  /**
   * 获取加载布局
   * @return
   */
  LinearLayout getLoadingLayout();

  /**
   * 获取刷新布局Layout
   * @return
   */
  SwipeToLoadLayout getSwipeToLoadLayout();

  /**
   * 获取RecyclerView
   * @return
   */
  BetterRecyclerView getRecyclerView();
}
