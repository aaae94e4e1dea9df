/*
 * Shows one page of the brand list inside a lazily loaded fragment. newInstance packs the page id,
 * name, index and stat info into arguments. initView reads them back, marks the fragment prepared
 * and calls lazyLoad, which starts the first load through the presenter only once the fragment is
 * both prepared and visible. Later visits, when an adapter is already set, call pointFloatButton
 * instead, and pull-to-refresh reloads through the same presenter. The presenter reaches views and
 * page data through the IBrandCategoryListView getters.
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
import com.dradador.shoppingguide.page.brand.presenter.BrandCategoryListPresenter;
import com.dradador.shoppingguide.page.brand.presenter.IBrandCategoryListPresenter;
import com.dradador.shoppingguide.ui.fragment.base.BaseFragment;
import com.dradador.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.dradador.shoppingguide.util.intent.IntentNavigator;
import com.dradador.shoppingguide.util.log.Logger;
import com.dradador.shoppingguide.util.stat.model.bean.ListExtraInfo;

public class BrandCategoryListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, IBrandCategoryListView {
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerList;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;//网络异常区域
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;//进入网络设置
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;//网络异常点击重新加载
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;//正在加载区域
    @Bind(R.id.img_brand_bac)
    ImageView img_brand_bac;//品牌背景
    @Bind(R.id.recycler_brand_bac)
    RecyclerView recycler_brand_bac;//品牌列表背景RecyclerView
    @Bind(R.id.swipeToLoadLayout)
    com.aspsine.swipetoloadlayout.SwipeToLoadLayout mSwipeToLoadLayout;//刷新加载头部

    private IBrandCategoryListPresenter presenter;
    private String pageName;// 分类页码名称
    private int pageId;// 页面id
    private ListExtraInfo pageFromStat;// 来自页面统计
    /**
     * Starts at 0 but is overwritten from the page_index argument, which defaults to 1 when
     * absent.
     */
    private int pageIndex = 0;// 第几页数据标记
    private int pageCounter = 0;
    /**
     * This field is static, so every instance of this fragment shares one value. The most recent
     * onResume sets it to 1 and the most recent onPause sets it to 0.
     */
    public static int visibleState = 0;// 可视状态

    /**
     * Values go into the argument bundle, which the framework restores when it re-creates the
     * fragment. They are read back in initView and onVisible.
     */
    public static BrandCategoryListFragment newInstance(int pageId, String pageName, int pageIndex, ListExtraInfo fromStat) {
        Bundle args = new Bundle();
        args.putInt("page_id", pageId);
        args.putString("page_name", pageName);
        args.putInt("page_index", pageIndex);
        args.putSerializable("page_from_stat", fromStat);
        BrandCategoryListFragment contentFragment = new BrandCategoryListFragment();
        contentFragment.setArguments(args);
        return contentFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view returned by the base class, so the bound fields are available
        // once onCreateView returns.
        ButterKnife.bind(this, view);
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
    protected void onVisible() {
        super.onVisible();
        if (isViewCreated) {
            Logger.debug("BrandCategoryListFragment--onVisible--pageName-->" + pageName);

            // Refills the page fields from the arguments only while pageName is still null. It
            // uses the same defaults as initView: -1 for page_id and 1 for page_index.
            if (pageName == null) {
                pageId = getArguments().getInt("page_id", -1);
                pageName = getArguments().getString("page_name");
                pageIndex = getArguments().getInt("page_index", 1);
            }
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isViewCreated) {

        }
    }

    @Override
    protected void lazyLoad() {
        Logger.debug("BrandCategoryListFragment-lazyLoad-isVisible-->" + isVisibleToUser);
        // Both flags must be true. isPrepared is set in initView just before that method calls
        // here, and isVisibleToUser is inherited.
        if (isVisibleToUser && isPrepared) {
            try {
                // A null adapter means no list has been shown yet, so the presenter is started and
                // asked to load. Otherwise the existing data is kept and only pointFloatButton
                // runs.
                if (recyclerList.getAdapter() == null) {
                    // Without a host activity nothing is loaded. Because the adapter is still
                    // null, a later lazyLoad call can try again.
                    if (activity != null) {
                        presenter.start();
                        presenter.loadData(70004);
                    }
                } else {
                    presenter.pointFloatButton();
                }
            } catch (Exception ex) {
                Logger.error("BrandCategoryListFragment-lazyLoad-error-->" + ex.toString());
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new BrandCategoryListPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerList() {
        return recyclerList;
    }

    @Override
    public int getPageId() {
        return pageId;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public ListExtraInfo getPageFromStat() {
        return pageFromStat;
    }

    @Override
    public ImageView getImgBrandBac() {
        return img_brand_bac;
    }

    @Override
    public RecyclerView getRecyclerBrandBac() {
        return recycler_brand_bac;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    public void initNetSettingClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentNavigator.openNetSetting(getActivity());
            }
        });
    }

    @Override
    protected void inflateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_brand_list, container, false);
    }

    @Override
    protected void initView() {
        // Reads the arguments set in newInstance; a missing page_id becomes -1 and a missing
        // page_index becomes 1.
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);
        pageFromStat = (ListExtraInfo) getArguments().getSerializable("page_from_stat");
        // isPrepared must be set before lazyLoad runs, or that method's guard would skip the first
        // load.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        initNetSettingClick();
    }

    /**
     * Pull-to-refresh calls loadData with 70001, a different code from the 70004 passed on the
     * first load in lazyLoad.
     */
    @Override
    public void onRefresh() {
        // 刷新品牌数据
        presenter.loadData(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls every bound view, so later code must not touch those fields
        // until the view is bound again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        visibleState = 1;

    }

    @Override
    public void onPause() {
        super.onPause();
        visibleState = 0;
    }
}
