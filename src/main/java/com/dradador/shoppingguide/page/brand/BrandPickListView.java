package com.dradador.shoppingguide.page.brand;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dradador.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.dradador.shoppingguide.util.stat.model.page.PageFromStat;

/**
 * 品牌列表
 */
public interface BrandPickListView {

  /**
   * 获取当前Activity
   * @return
   */
  Activity getCurrentActivity();

  /**
   * 获取RecyclerView
   * @return
   */
  BetterRecyclerView getRecyclerView();

  /**
   * 获取当前pageId
   * @return
   */
  int getPageId();

  /**
   * 获取当前pageName
   * @return
   */
  String getPageName();

  /**
   * 获取页面统计路径
   * @return
   */
  PageFromStat getPageStat();

  /**
   * 获取背景图
   * @return
   */
  ImageView getBacImage();

  /**
   * 获取背景RecyclerView
   * @return
   */
  RecyclerView getRecyclerBac();

  /**
   * 获取刷新布局Layout
   * @return
   */
  SwipeToLoadLayout getSwipeToLoadLayout();

  /**
   * 获取错误布局
   * @return
   */
  LinearLayout getErrorLayout();

  /**
   * 获取加载布局
   * @return
   */
  LinearLayout getLoadingLayout();

  /**
   * 获取重试按钮
   * @return
   */
  Button getErrorButton();
}
