/*
 * Displays a swipe-to-refresh order list for one tab and serves as the OrderListView for a
 * LocalOrderListPresenter. It uses the same layout, argument keys and load codes as
 * MyOrderListFragment. newInstance packs the tab object, index and source string into the
 * arguments, and initView and readArguments unpack them. setupRecyclerView prepares the list,
 * marks the fragment ready and calls lazyLoad. That triggers the presenter's first load (code
 * 70004) only when the fragment is visible and the list has no adapter yet, and pulls then reload
 * with code 70001.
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
import com.dradador.shoppingguide.page.point.presenter.LocalOrderListPresenter;
import com.dradador.shoppingguide.page.point.presenter.OrderListPresenterApi;
import com.dradador.shoppingguide.page.point.bean.OrderTabBean;
import com.dradador.shoppingguide.ui.fragment.base.BaseFragment;
import com.dradador.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.dradador.shoppingguide.util.intent.IntentNavigator;
import com.dradador.shoppingguide.util.log.Logger;
import com.dradador.shoppingguide.util.recycler.SpaceItemDecoration;

public class MyOrderListLocalFragment extends BaseFragment implements OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener, OrderListView {

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerOrderList;
    /**
     * Created in setupRecyclerView rather than bound, and returned by getLayoutManager, which
     * yields null before that point.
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
     * Holds a LocalOrderListPresenter made in createPresenter. lazyLoad and onRefresh call it
     * without a null check, so creation has to come first.
     */
    private OrderListPresenterApi presenter;
    /**
     * Static and separate from MyOrderListFragment.resumed. All instances of this class share it:
     * 1 after the latest onResume(), 0 after the latest onPause().
     */
    public static int resumed = 0;
    /**
     * An empty OrderTabBean until initView or readArguments swaps in the object from the
     * arguments.
     */
    private OrderTabBean orderTab = new OrderTabBean();
    private String tabName;
    private int pageIndex;
    private String pageFrom;
    private int pageNumber = 0;

    /**
     * Writes the keys page_obj, page_index and page_from that initView and readArguments expect.
     * The index goes in as a boxed Integer and comes out through getInt.
     */
    public static MyOrderListLocalFragment newInstance(OrderTabBean orderTab, int index, String from) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("page_obj", orderTab);
        bundle.putSerializable("page_index", index);
        bundle.putString("page_from", from);
        MyOrderListLocalFragment fragment = new MyOrderListLocalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields are only usable between this bind and the unbind in onDestroyView(). Outside that
        // window they are null.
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
     * The tabName == null guard makes this a one-time read: after initView or an earlier call has
     * filled tabName, nothing is reread. If page_obj is missing, orderTab is null and getTabName
     * throws.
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
     * Does nothing until isVisibleToUser and isPrepared are both true. This class sets isPrepared
     * only in setupRecyclerView, so calls made earlier are ignored.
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

    /**
     * Supplies the local presenter variant. Everything else in the fragment is identical to
     * MyOrderListFragment.
     */
    @Override
    public void createPresenter() {
        presenter = new LocalOrderListPresenter(this);
    }

    /**
     * Depends on tvNetErrorGoNetSetting being bound. A tap hands the current activity to
     * IntentNavigator to open the network settings.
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
     * Inflates fragment_my_order_list into rootView without attaching it to container. It reads
     * the arguments regardless of tabName, replacing any values readArguments set.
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
     * Configures the layout manager and spacing decoration before calling lazyLoad, so a first
     * load finds the list ready. It registers the refresh and network-setting listeners only
     * afterwards. getActivity() must be non-null here.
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
     * Invoked by SwipeToLoadLayout after setupRecyclerView registered this fragment. It reloads
     * using code 70001, which differs from the first-load code.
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
        // Runs the base teardown first. The unbind that follows nulls every bound view, so getters
        // such as getRecyclerView return null from then on.
        super.onDestroyView();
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

    /**
     * Sets this class's own static flag, which is independent of MyOrderListFragment.resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumed = 1;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = 0;
    }
}
