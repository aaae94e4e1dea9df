/*
 * Shows one brand list page inside a host activity and hands its views and page details to a
 * BrandPickListPresenterImpl through the BrandPickListView getters. newInstance stores the page
 * id, name, index and stat in the arguments. initData reads them back, marks the fragment prepared
 * and calls lazyLoad, which loads only once the fragment is both visible and prepared. The first
 * load uses code 70004 and a pull to refresh uses 70001. When the list already has an adapter, a
 * later call calls pointFloatButton instead. Views are bound in onCreateView and released in
 * onDestroyView.
 */
package com.dradador.shoppingguide.page.brand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.page.brand.presenter.BrandPickListPresenter;
import com.dradador.shoppingguide.page.brand.presenter.BrandPickListPresenterImpl;
import com.dradador.shoppingguide.ui.fragment.base.BaseFragment;
import com.dradador.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.dradador.shoppingguide.util.log.Logger;
import com.dradador.shoppingguide.util.stat.model.page.PageFromStat;
import com.dradador.shoppingguide.util.intent.IntentNavigator;

public class BrandPickListFragment extends BaseFragment
    implements OnRefreshListener, OnItemClickListener, BrandPickListView {
  @Bind(R.id.img_brand_bac) ImageView        img_brand_bac;
  @Bind(R.id.recycler_brand_bac) RecyclerView recycler_brand_bac;
  @Bind(R.id.swipeToLoadLayout) SwipeToLoadLayout mSwipeToLoadLayout;
  @Bind(R.id.swipe_target) BetterRecyclerView recyclerList;
  @Bind(R.id.linear_net_error_reload) LinearLayout linearErrorReload;
  @Bind(R.id.tv_net_error_go_net_setting) TextView tvNetErrorGoNetSetting;
  @Bind(R.id.btn_net_error_reload) Button          btnErrorReload;
  @Bind(R.id.linear_loading) LinearLayout          linearLoading;
  private int                    pageId;
  private String                 pageName;
  private int                    pageIndex;
  private PageFromStat pageStat;
  /**
   * Static, so one value is shared by every instance. It is 1 after the latest onResume of any
   * instance and 0 after the latest onPause of any instance.
   */
  public static int              pageVisible = 0;//是否在前台显示
  private BrandPickListPresenter presenter;
  private int                    index = 0;

  // 新建实例
  public static BrandPickListFragment newInstance(int pageId, String pageName, int pageIndex, PageFromStat pageStat) {
    // These keys must match the ones read in initData and onVisible. pageStat is stored as a
    // Serializable and cast back to PageFromStat in initData.
    Bundle args = new Bundle();
    args.putInt("page_id", pageId);
    args.putString("page_name", pageName);
    args.putInt("page_index", pageIndex);
    args.putSerializable("page_from_stat", pageStat);
    BrandPickListFragment fragment = new BrandPickListFragment();
    fragment.setArguments(args);
    return fragment;
  }


  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // super.onCreateView supplies the root view first, so ButterKnife can find the @Bind ids in
    // it. onDestroyView undoes this with ButterKnife.unbind.
    View view = super.onCreateView(inflater, container, savedInstanceState);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override protected void onVisible() {
    super.onVisible();
    if (trackVisibility) {
      Logger.debug("BrandPickListFragment--onVisible--pageName-->" + pageName);
      // If onVisible runs before initData has filled the page fields, pageName is still null. The
      // arguments are then read here with the same defaults as initData: -1 for a missing page_id
      // and 1 for a missing page_index.
      if (pageName == null) {
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);
      }
    }
  }

  @Override protected void onInvisible() {
    super.onInvisible();
    if (trackVisibility) {
    }
  }

  @Override protected void inflateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_brand_list, container, false);
  }

  @Override protected void initData() {
    pageId = getArguments().getInt("page_id", -1);
    pageName = getArguments().getString("page_name");
    pageIndex = getArguments().getInt("page_index", 1);
    pageStat = (PageFromStat) getArguments().getSerializable("page_from_stat");
    // isPrepared must be true before lazyLoad runs. Otherwise the visible-and-prepared check there
    // fails and this call loads nothing.
    isPrepared = true;//值关联完毕，表示已创建
    lazyLoad();//懒加载
    mSwipeToLoadLayout.setOnRefreshListener(this);
    bindNetSettingClick();
  }

  @Override protected void lazyLoad() {
    Logger.debug("BrandPickListFragment-lazyLoad-isVisible-->" + isVisible);
    //可见且已创建时才加载
    if (isVisible && isPrepared) {
      // Any exception from these calls is caught and dropped, so lazyLoad does not throw to its
      // caller.
      try {
        // A null adapter means no data has been loaded yet. Example: on first show with mActivity
        // set, init and loadData(70004) run. On a later visit after the adapter is set, only
        // pointFloatButton runs. A null mActivity also takes the else branch.
        if (recyclerList.getAdapter() == null && mActivity != null) {
          presenter.init();
          presenter.loadData(70004);
        } else {
          presenter.pointFloatButton();
        }
      } catch (Exception e) {
      }
    }
  }

  @Override public void initPresenter() {
    presenter = new BrandPickListPresenterImpl(this);
  }

  /**
   * 下拉刷新监听
   */
  @Override public void onRefresh() {
    // Reloads with code 70001 whatever the current adapter state.
    presenter.loadData(70001);
  }

  @Override public void onRestoreState(Bundle savedInstanceState) {
    super.onRestoreState(savedInstanceState);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Through the binder's unbind this nulls all eight bound fields. The view getters return null
    // until onCreateView binds again.
    ButterKnife.unbind(this);
  }

  @Override public void onResume() {
    super.onResume();
    pageVisible = 1;
  }

  @Override public void onPause() {
    super.onPause();
    pageVisible = 0;
  }

  @Override public Activity getCurrentActivity() {
    return mActivity;
  }

  @Override
  public BetterRecyclerView getRecyclerView() {
    return recyclerList;
  }

  @Override
  public int getPageId() {
    // This is -1 when the arguments had no page_id.
    return pageId;
  }

  @Override
  public String getPageName() {
    return pageName;
  }

  @Override public PageFromStat getPageStat() {
    return pageStat;
  }

  @Override
  public ImageView getBacImage() {
    return img_brand_bac;
  }

  @Override
  public RecyclerView getRecyclerBac() {
    return recycler_brand_bac;
  }

  @Override
  public SwipeToLoadLayout getSwipeToLoadLayout() {
    return mSwipeToLoadLayout;
  }

  @Override
  public LinearLayout getErrorLayout() {
    return linearErrorReload;
  }

  @Override public LinearLayout getLoadingLayout() {
    return linearLoading;
  }

  @Override public Button getErrorButton() {
    return btnErrorReload;
  }

  /**
   * 绑定跳转设置
   */
  public void bindNetSettingClick() {
    tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // getActivity() is called when the link is clicked, not when the listener is set.
        IntentNavigator.openNetSetting(BrandPickListFragment.this.getActivity());
      }
    });
  }

  @Override public void onNewIntent(Intent intent) {
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override public void onItemClick(int position) {
  }
}
