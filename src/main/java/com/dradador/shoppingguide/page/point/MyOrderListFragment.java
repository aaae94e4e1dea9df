/*
 * Shows one tab of a swipe-to-refresh order list and acts as the OrderListView through which an
 * OrderListPresenter reaches the fragment's views, tab data and host activity. The tab object,
 * index and source string travel in the argument bundle built by newInstance and are read back in
 * initView and readArguments. Once the views are bound, setupRecyclerView marks the fragment
 * prepared and calls lazyLoad. lazyLoad asks the presenter for a first load with code 70004 only
 * while the fragment is visible and the list has no adapter. Later, a pull-to-refresh reloads with
 * code 70001.
 */
package com.dradador.shoppingguide.page.point;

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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.page.point.presenter.OrderListPresenter;
import com.dradador.shoppingguide.page.point.presenter.OrderListPresenterApi;
import com.dradador.shoppingguide.page.point.bean.OrderTabBean;
import com.dradador.shoppingguide.ui.fragment.base.BaseFragment;
import com.dradador.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.dradador.shoppingguide.util.intent.IntentNavigator;
import com.dradador.shoppingguide.util.log.Logger;
import com.dradador.shoppingguide.util.recycler.SpaceItemDecoration;

public class MyOrderListFragment extends BaseFragment implements OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener, OrderListView {

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerOrderList;
    /**
     * Not bound by ButterKnife. It is created in setupRecyclerView and handed out by
     * getLayoutManager, so it stays null until that method runs.
     */
    private LinearLayoutManager layoutManager;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * Assigned only in createPresenter. lazyLoad and onRefresh dereference it, so createPresenter
     * has to run before either of them.
     */
    private OrderListPresenterApi presenter;
    /**
     * Static, so every instance of this class shares it. It holds 1 after the latest onResume() and 0
     * after the latest onPause(), whichever instance made the call.
     */
    public static int resumed = 0;
    /**
     * Starts as an empty OrderTabBean and is replaced by the object from the arguments in initView
     * or readArguments.
     */
    private OrderTabBean orderTab = new OrderTabBean();
    private String tabName;
    private int pageIndex;
    private String pageFrom;
    private int pageNumber = 0;

    /**
     * The three keys written here are the same ones that initView and readArguments read back. The
     * index is stored as a boxed Integer through putSerializable and read with getInt.
     */
    public static MyOrderListFragment newInstance(OrderTabBean orderTab, int index, String from) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("page_obj", orderTab);
        bundle.putSerializable("page_index", index);
        bundle.putString("page_from", from);
        MyOrderListFragment fragment = new MyOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view built by super. The @Bind fields are null before this and again
        // after unbind in onDestroyView().
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Reads the arguments only while tabName is still null, so a call after initView, or a
     * repeated call, leaves the fields untouched. A bundle without page_obj makes orderTab null,
     * and then getTabName throws.
     */
    @Override
    protected void readArguments() {
        super.readArguments();
        if (tabName == null) {
            orderTab = (OrderTabBean) getArguments().getSerializable("page_obj");
            tabName = orderTab.getTabName();
            pageIndex = getArguments().getInt("page_index");
            pageFrom = getArguments().getString("page_from");
        }
    }

    @Override
    protected void onPreLazyLoad() {
        super.onPreLazyLoad();
        if (isFirstLoad) {
        }
    }

    /**
     * Returns early unless the fragment is both visible and prepared. This class sets isPrepared
     * only in setupRecyclerView, so a call made before that does nothing.
     */
    @Override
    protected void lazyLoad() {
        Logger.log("RushBuyGoodsListFragment_lazyLoad--isVisible-->" + isVisibleToUser);
        if (!isVisibleToUser || !isPrepared) {
            return;
        }
        // Only the first load fills the list; later ones come from refreshes
        if (recyclerOrderList != null && recyclerOrderList.getAdapter() == null && getActivity() != null) {
            presenter.initList();
            presenter.loadOrderList(70004);
        }
    }

    @Override
    public void createPresenter() {
        presenter = new OrderListPresenter(this);
    }

    /**
     * Needs tvNetErrorGoNetSetting to be bound. Tapping that view opens the network settings
     * through IntentNavigator for the current activity.
     */
    public void setGoNetSettingListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentNavigator.openNetSetting(getActivity());
            }
        });
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerOrderList;
    }

    /**
     * Inflates fragment_my_order_list into rootView without attaching it to container. It then
     * reads all three arguments unconditionally, overwriting whatever readArguments may already
     * have stored.
     */
    @Override
    protected void initView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_order_list, container, false);
        orderTab = (OrderTabBean) getArguments().getSerializable("page_obj");
        tabName = orderTab.getTabName();
        pageIndex = getArguments().getInt("page_index");
        pageFrom = getArguments().getString("page_from");
    }

    /**
     * Order matters here. The layout manager and the spacing decoration are set before lazyLoad
     * can start the first load, and the refresh and network-setting listeners are attached after
     * it. Bound views and an attached activity are required, because getActivity() is
     * dereferenced.
     */
    @Override
    protected void setupRecyclerView() {
        recyclerOrderList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerOrderList.setLayoutManager(layoutManager);
        recyclerOrderList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10026, 0));
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        setGoNetSettingListener();
    }

    /**
     * SwipeToLoadLayout calls this on a pull once setupRecyclerView has registered the fragment.
     * It reloads with code 70001 rather than the first-load code 70004.
     */
    @Override
    public void onRefresh() {
        presenter.loadOrderList(70001);
    }

    @Override
    public OrderTabBean getOrderTab() {
        return orderTab;
    }

    @Override
    public String getTabName() {
        return tabName;
    }

    @Override
    public String getPageFrom() {
        return pageFrom;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView() sets every bound view field to null, so the view getters below
        // return null from then on.
        ButterKnife.unbind(this);
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Written after super.onResume(), so anything in the base callback that reads this flag
        // still sees its previous value.
        resumed = 1;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = 0;
    }
}
