/*
 * Shows the brand detail screen. It sets one title on two title bars, makes both back layouts
 * close the page, and hands its views to a BrandDetailPresenterImpl through the BrandDetailView
 * getters. initPresenter must run before initView, which starts the first load with code 70004. A
 * pull to refresh then reloads with code 70001. The loading, error and retry views are only
 * returned to the presenter; the activity itself handles only back clicks and the network settings
 * link.
 */
package com.dradador.shoppingguide.page.brand;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.page.brand.presenter.BrandDetailPresenter;
import com.dradador.shoppingguide.page.brand.presenter.BrandDetailPresenterImpl;
import com.dradador.shoppingguide.ui.activity.base.BaseActivity;
import com.dradador.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.dradador.shoppingguide.util.intent.IntentNavigator;

/**
 * 品牌详情
 */
public class BrandDetailActivity extends BaseActivity implements OnRefreshListener, BrandDetailView {

  /**
   * Starts as a placeholder and is replaced in initView before any view shows it.
   */
  private String       title = "Title";
  @Bind(R.id.linear_left_back) LinearLayout     linear_left_back;
  @Bind(R.id.tv_top_title) TextView             tv_top_title;
  @Bind(R.id.linear_brand_change_title_base) LinearLayout linear_brand_change_title_base;
  @Bind(R.id.linear_left_back1) LinearLayout    linear_left_back1;
  @Bind(R.id.tv_top_title1) TextView            tv_top_title1;
  @Bind(R.id.swipeToLoadLayout) SwipeToLoadLayout mSwipeToLoadLayout;
  @Bind(R.id.swipe_target) BetterRecyclerView   swipe_target;
  @Bind(R.id.linear_net_error_reload) LinearLayout linearErrorReload;
  @Bind(R.id.tv_net_error_go_net_setting) TextView tvNetErrorGoNetSetting;
  @Bind(R.id.btn_net_error_reload) Button          btnErrorReload;
  @Bind(R.id.linear_loading) LinearLayout          linearLoading;
  /**
   * Set in initPresenter and null until then. initView or onRefresh running earlier would throw a
   * NullPointerException on it.
   */
  private BrandDetailPresenter presenter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override protected void onPause() {
    super.onPause();
  }

  @Override protected void onResume() {
    super.onResume();
  }

  @Override protected void onAfterSetup() {

  }

  @Override protected void onSetup() {

  }

  @Override public int getLayoutId() {
    return R.layout.activity_brand_detail;
  }

  @Override public BaseActivity getActivity() {
    return this;
  }

  @Override public void initPresenter() {
    presenter = new BrandDetailPresenterImpl(this);
  }

  /**
   * Both title texts get the same string, and both back layouts use this activity as their click
   * listener, so either title bar behaves the same. The refresh listener and settings link are
   * wired before presenter.init and the first loadData(70004).
   */
  @Override public void initView(Bundle savedInstanceState) {
    title = "品牌详情";
    tv_top_title.setText(title);
    tv_top_title1.setText(title);
    linear_left_back.setOnClickListener(this);
    linear_left_back1.setOnClickListener(this);
    mSwipeToLoadLayout.setOnRefreshListener(this);
    bindNetSettingClick();
    presenter.init();
    presenter.loadData(70004);
  }

  /**
   * SwipeToLoadLayout calls this on pull-down. It differs from the first load only in the code
   * passed: 70001 instead of 70004.
   */
  @Override public void onRefresh() {
    presenter.loadData(70001);
  }

  @Override
  public LinearLayout getTitleBaseLayout() {
    return linear_brand_change_title_base;
  }

  @Override
  public LinearLayout getErrorLayout() {
    return linearErrorReload;
  }

  @Override public Button getErrorButton() {
    return btnErrorReload;
  }

  @Override public LinearLayout getLoadingLayout() {
    return linearLoading;
  }

  @Override
  public SwipeToLoadLayout getSwipeToLoadLayout() {
    return mSwipeToLoadLayout;
  }

  @Override public BetterRecyclerView getRecyclerView() {
    return swipe_target;
  }

  /**
   * 绑定跳转设置
   */
  public void bindNetSettingClick() {
    // The listener passes BrandDetailActivity.this because inside the anonymous class a plain this
    // would be the listener, not the activity.
    tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        IntentNavigator.openNetSetting(BrandDetailActivity.this);
      }
    });
  }

  /**
   * 关闭当前页面
   */
  public void goBack() {
    finish();
  }

  /**
   * Either back layout finishes the activity. Any other id falls through the switch and nothing
   * happens.
   */
  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.linear_left_back:
        goBack();
        break;
      case R.id.linear_left_back1:
        goBack();
        break;
    }
  }
}
