/*
 * Fragment that shows one round of half-fare goods as a vertical list and hands loading and list
 * handling to a GoodsListPresenterImpl built with itself as the HalfFareListView. newInstance
 * packs the round bean, page index and stat info into arguments, which inflateLayout reads back
 * while inflating the layout. ButterKnife then binds the views, setupViews configures the recycler
 * and marks the fragment prepared, and lazyLoad starts the first load only once the page is both
 * visible and prepared. Pull-to-refresh reloads through the same presenter, and the
 * floating-button views come from static getters on HalfFareNewActivity.
 */
package com.dradador.shoppingguide.page.halffare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.model.RushBuyRoundBean;
import com.dradador.shoppingguide.page.mrbj.presenter.GoodsListPresenter;
import com.dradador.shoppingguide.page.mrbj.presenter.GoodsListPresenterImpl;
import com.dradador.shoppingguide.ui.fragment.base.BaseFragment;
import com.dradador.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.dradador.shoppingguide.util.intent.IntentNavigator;
import com.dradador.shoppingguide.util.log.Logger;
import com.dradador.shoppingguide.util.recycler.SpaceItemDecoration;
import com.dradador.shoppingguide.util.stat.PageStatTracker;
import com.dradador.shoppingguide.util.stat.model.bean.ListExtraInfo;

/**
 * 显示商品列表的fragment
 */

public class HalfFareNewGoodsListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener,
        HalfFareListView {
    /**
     * 表示当前页面的可视状态
     */
    public static int visibleFlag = 0;

    // 定义view
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload; // 网络错误view
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;// 空的view

    /**
     * 当前期（round_show）
     */
    private String roundShow;
    // 上个页面一起传过来的
    private int pageIndex; // 第几个

    // 参数
    private LinearLayoutManager layoutManager;

    // 聚合数据
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();

    /**
     * Assigned only in createPresenter; lazyLoad and onRefresh call it without a null check, so
     * createPresenter must run before either.
     */
    private GoodsListPresenter presenter;

    /**
     * Stat info read from the "page_from_stat" argument and handed to the presenter through
     * getFromStat.
     */
    private ListExtraInfo fromStat;

    /**
     * The keys written here must match those read in inflateLayout and initData; the index is
     * stored as a serializable Integer and read back with getInt.
     */
    public static HalfFareNewGoodsListFragment newInstance(RushBuyRoundBean roundBean, int index,
            ListExtraInfo fromStat) {
        Bundle args = new Bundle();
        args.putSerializable("page_obj", roundBean);
        args.putSerializable("page_index", index);
        args.putSerializable("page_from_stat", fromStat);

        HalfFareNewGoodsListFragment fragment = new HalfFareNewGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Binding runs on the view returned by the superclass, so every @Bind id must be present
        // in that view or binding fails.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);//绑定黄油刀
        return view;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void lazyLoad() {
        Logger.debug("RushBuyGoodsListFragment_lazyLoad--isVisible-->" + isVisible);

        // isVisible and isPrepared come from the base class and both must be true, so the call
        // from setupViews loads nothing while the page is still hidden.
        if (isVisible && isPrepared) {
            if (recyclerGoodsList != null) {
                // Reset to 1 first; only the already-loaded branch below replaces it.
                presenter.setCurrentPosition(1);
                // A null adapter means the list was never filled, so the presenter builds it and
                // loads with code 70004, but only while an activity is attached; otherwise the
                // presenter gets the first visible item position instead of 1.
                if (recyclerGoodsList.getAdapter() == null) {
                    if (getActivity() != null) {
                        presenter.initList();
                        presenter.loadData(70004);
                    }
                } else {
                    presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition());
                }
            }
        }
    }

    @Override
    public void createPresenter() {
        presenter = new GoodsListPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public BetterRecyclerView getGoodsRecycler() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean() {
        return roundBean;
    }

    @Override
    public String getRoundShow() {
        return roundShow;
    }

    @Override
    public ListExtraInfo getFromStat() {
        return fromStat;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // Floating-button views are read through static getters on HalfFareNewActivity, so every
        // list fragment works on the same host button.
        return HalfFareNewActivity.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return HalfFareNewActivity.getFloatNumLayout();
    }

    @Override
    public TextView getFloatNumCurrentText() {
        return HalfFareNewActivity.getFloatNumCurrentText();
    }

    @Override
    public TextView getFloatNumTotalText() {
        return HalfFareNewActivity.getFloatNumTotalText();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return HalfFareNewActivity.getFloatToTopLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    protected void initData() {
        super.initData();
        // Arguments are reread only if roundShow is still null, so this block is skipped once
        // inflateLayout has set it, though a bean whose round_show is null triggers the reread on
        // every call.
        if (roundShow == null) {
            roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
            roundShow = roundBean.getRound_show();
            pageIndex = getArguments().getInt("page_index");
            fromStat = (ListExtraInfo) getArguments().getSerializable("page_from_stat");
        }
        // String concatenation turns a null roundShow into the text "null" instead of failing.
        PageStatTracker.trackPage(getContext(), "" + roundShow);
        // The detail stat takes a 1-based position: page index 0 is sent as "1", index 2 as "3".
        PageStatTracker.trackPageDetail(getContext(), (pageIndex + 1) + "", "", roundShow, roundShow + "");
    }

    @Override
    protected void onLazyResume() {
        super.onLazyResume();
        if (isLoaded) {

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Called at the end of setupViews, after binding, because it dereferences the bound
     * network-settings link.
     */
    public void bindListeners() {
        // 网络错误时跳转到网络设置
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentNavigator.openNetSetting(getActivity());
            }
        });
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false, so adding the view to the container is left to the fragment
        // machinery.
        rootView = inflater.inflate(R.layout.fragment_hafle_fare_list, container, false);
        // 读取页面参数
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        // getRound_show is called on the bean straight from the arguments, so newInstance must
        // have been given a non-null bean.
        roundShow = roundBean.getRound_show();
        pageIndex = getArguments().getInt("page_index");
        fromStat = (ListExtraInfo) getArguments().getSerializable("page_from_stat");
    }

    @Override
    protected void setupViews() {
        recyclerGoodsList.setHasFixedSize(true);
        // Must exist before lazyLoad below, whose already-loaded branch reads it.
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(),
                10016, 5));
        // 标记视图已准备好
        isPrepared = true;
        // isPrepared is set just above, so this call can start the first load when the page is
        // already visible.
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);

        bindListeners();
    }

    // 重新加载
    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads through the presenter with code 70001, separate from the 70004
        // used for the first load in lazyLoad.
        presenter.loadData(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so nothing may touch them until onCreateView binds again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // visibleFlag is static, so it reflects whichever instance resumed or paused last, not
        // this fragment alone.
        visibleFlag = 1;
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleFlag = 0;
    }
}
