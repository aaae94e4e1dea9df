/*
 * Lists what a tabbed brand screen hands to other code: its host BaseFgActivity, title layout,
 * back button, CustomTabLayout and HackyViewPager.
 */
package com.dradador.shoppingguide.page.brand;

import android.widget.Button;
import android.widget.LinearLayout;

import com.dradador.shoppingguide.ui.activity.base.BaseFgActivity;
import com.dradador.shoppingguide.ui.widget.HackyViewPager;
import com.dradador.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * Each of the five methods takes no arguments and returns one view or the activity.
 */
public interface BrandTabView {

  /**
   * 获取当前Activity
   * @return
   */
  BaseFgActivity getActivity();

  /**
   * 获取顶部layout
   * @return
   */
  LinearLayout getTitleBaseLayout();

  /**
   * 获取回退按钮
   * @return
   */
  Button getBackButton();

  /**
   * 获取Tab布局
   * @return
   */
  CustomTabLayout getTabLayout();

  /**
   * 获取ViewPager
   * @return
   */
  HackyViewPager getViewPager();
}
