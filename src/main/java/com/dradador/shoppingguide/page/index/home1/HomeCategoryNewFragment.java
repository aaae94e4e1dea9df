/*
 * Shows one product category as a two-column, pull-to-refresh goods grid on the home screen and
 * hands loading and list handling to a HomeCategoryPresenterImpl. The factory stores name, id and
 * index in the arguments. initEvents copies the name and id into fields, sets up the grid and the
 * refresh listener, marks the fragment prepared and calls loadData. loadData acts only when the
 * base class reports the fragment both visible and prepared. The presenter reads views back
 * through the getters, several of which return floating buttons and snap lines held statically by
 * IndexHomeNewFragment.
 */
package com.dradador.shoppingguide.page.index.home1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.page.index.home1.presenter.HomeCategoryPresenter;
import com.dradador.shoppingguide.page.index.home1.presenter.HomeCategoryPresenterImpl;
import com.dradador.shoppingguide.ui.fragment.base.BaseFragment;
import com.dradador.shoppingguide.ui.widget.GoodsListOrderByView;
import com.dradador.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.dradador.shoppingguide.util.intent.IntentNavigator;
import com.dradador.shoppingguide.util.log.Logger;
import com.dradador.shoppingguide.util.recycler.SpaceItemDecoration;
import com.dradador.shoppingguide.util.stat.PageStatTracker;

public class HomeCategoryNewFragment extends BaseFragment implements
        com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener,
        HomeCategoryView {

    @Bind(R.id.swipe_target)
    BetterRecyclerView   recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout    mSwipeToLoadLayout;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;
    //数据加载失败布局
    @Bind(R.id.linear_net_error_reload)
    LinearLayout         linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView             tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button               btnErrorReload;
    //数据加载中布局
    @Bind(R.id.linear_loading)
    LinearLayout         linearLoading;

    IndexHomeNewFragment indexFragment = new IndexHomeNewFragment();

    private GridLayoutManager layoutManager;
    private HomeCategoryPresenter presenter;
    /**
     * Starts as the empty string rather than null, so TextUtils.isEmpty in onVisible can tell
     * whether the arguments have been read yet.
     */
    private String categoryId = "";
    private String categoryName = "";
    /**
     * Position of this page among the tabs. It is read in onVisible with a fallback of 1 and sent
     * to the statistics tracker as text.
     */
    private int    pageIndex   = 1;

    /**
     * 传递数据
     */
    public static HomeCategoryNewFragment newInstance(String pageName, int pageId, int pageIndex) {
        // The concatenation turns the int id into decimal text, so 12 becomes "12". A null name
        // becomes the text "null" rather than staying null.
        Bundle bundle = new Bundle();
        bundle.putString("page_name", pageName + "");
        bundle.putString("page_id", pageId + "");
        bundle.putInt("page_index", pageIndex);
        HomeCategoryNewFragment categoryFragment = new HomeCategoryNewFragment();
        categoryFragment.setArguments(bundle);
        return categoryFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view comes from the base class. Binding must use this returned view so the @Bind
        // fields point into it; ButterKnife.unbind in onDestroyView undoes this.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Reads name, id and index from the arguments only while categoryId is still empty, so
        // later visibility changes reuse the stored values. If the page_id argument is itself
        // empty, the lookup repeats on each call.
        if (TextUtils.isEmpty(categoryId)) {
            categoryName = getArguments().getString("page_name");
            categoryId = getArguments().getString("page_id");

            pageIndex = getArguments().getInt("page_index", 1);

        }

        // Runs on every visible transition, not only the first.
        PageStatTracker.trackPage(getContext(), categoryName);
        PageStatTracker.trackPageDetail(getContext(), "" + pageIndex, "", categoryName, categoryId);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isInitialized) {
        }
    }

    @Override
    protected void loadData() {
        // Both flags belong to the base class. isPrepared is set only in initEvents, so any call
        // before initEvents does nothing, and so does any call while the fragment is hidden.
        if (isVisible && isPrepared) {

            // Resets the presenter's position to 1 first; the else branch then overwrites it with
            // the actual first visible position.
            presenter.updatePosition(1);

            // No adapter means the list has never been filled. The presenter then builds the view,
            // the initial data and the goods, using 70002 as the load argument; onRefresh passes
            // 70001 instead.
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.initView();
                presenter.initData();
                presenter.loadGoods(70002);
            } else {
                // The list is already filled, so only the scroll position is sent. For example, if
                // item 14 is the first one visible, the presenter receives 14.
                presenter.updatePosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    //初始化Presenter
    @Override
    public void initPresenter() {
        // Passes this fragment as the view interface that the presenter calls back through.
        presenter = new HomeCategoryPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public String getCategoryName() {
        return categoryName;
    }

    /**
     * The snap lines, float buttons and ad view are reached through static getters of
     * IndexHomeNewFragment, so every page using these getters gets the same view instances.
     */
    @Override
    public View getLineSnapTop() {
        return IndexHomeNewFragment.getLineSnapTop();
    }

    @Override
    public View getLineSnapBottom() {
        return IndexHomeNewFragment.getLineSnapBottom();
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        // Null until initEvents creates it.
        return layoutManager;
    }

    @Override
    public LinearLayout getDragFloatViewAd() {
        return IndexHomeNewFragment.getDragFloatViewAd();
    }

    @Override
    public RelativeLayout getFloatBtn() {
        return IndexHomeNewFragment.getFloatBtn();
    }

    @Override
    public LinearLayout getFloatBtnNum() {
        return IndexHomeNewFragment.getFloatBtnNum();
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return IndexHomeNewFragment.getFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return IndexHomeNewFragment.getFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getFloatBtnToTop() {
        return IndexHomeNewFragment.getFloatBtnToTop();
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
    public GoodsListOrderByView getOrderView() {
        return orderView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    //数据加载失败/重新加载
    public void initNetErrorClick() {
        //进入网络设置页面
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentNavigator.openNetSetting(getActivity());
            }
        });
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stores the inflated layout in the base-class field rootView. Passing false keeps the
        // container from attaching it at this point.
        rootView = inflater.inflate(R.layout.fragment_home_category, container, false);
    }

    @Override
    protected void initEvents() {

        // A non-empty argument overrides the field default. An empty or missing id leaves
        // categoryId as the empty string, which makes onVisible read the arguments again.
        String pageId = getArguments().getString("page_id");
        if (!TextUtils.isEmpty(pageId)) {
            categoryId = pageId;
        }

        //二级目录页面的名字
        String pageName = getArguments().getString("page_name");
        if (!TextUtils.isEmpty(pageName)) {
            categoryName = pageName;
        }

        Logger.log("IndexTodayCategoryFragment-initEvents--categoryID-->" + categoryId);
        Logger.log("IndexTodayCategoryFragment-initEvents--categoryName-->" + categoryName);

        // Declares that item changes never resize the RecyclerView itself.
        recyclerGoodsList.setHasFixedSize(true);

        // Two columns per row. loadData later asks this same manager for the first visible
        // position.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(
                getActivity().getApplicationContext(), 10024, 0));//RecyclerView item 间隔

        mSwipeToLoadLayout.setOnRefreshListener(this);

        // isPrepared must be set before loadData, which otherwise returns without work. The load
        // still happens only if the base class already marks the fragment visible.
        isPrepared = true;
        loadData();

        // Must run after binding, because it dereferences tvNetErrorGoNetSetting.
        initNetErrorClick();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the goods with 70001, which differs from the 70002 used for the
        // first load in loadData.
        presenter.loadGoods(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields. From here until the view is rebuilt, the view getters return
        // null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
