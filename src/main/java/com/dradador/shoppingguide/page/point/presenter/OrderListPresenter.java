/*
 * Fills one order page of MyOrderListFragment. initList makes the adapter and the LoadStateViews
 * and must run before loadOrderList, which uses both. loadOrderList starts the loading state with
 * its code and asks order/list with the user's uid and the tab's id as status. The answer goes to
 * the adapter. A failure shows the error layout, whose reload repeats the call with the same code.
 * The fields are protected so that LocalOrderListPresenter can fill the same list from the device.
 */
package com.dradador.shoppingguide.page.point.presenter;

import com.dradador.shoppingguide.network.ApiCall;
import com.dradador.shoppingguide.page.point.OrderListView;
import com.dradador.shoppingguide.page.point.adapter.OrderAdapter;
import com.dradador.shoppingguide.page.point.bean.OrderBean;
import com.dradador.shoppingguide.ui.widget.LoadStateViews;
import com.dradador.shoppingguide.util.common.LoginChecker;

import java.util.List;

/**
 * Loads the user's orders of the page's tab (its id is the order status) from order/list.
 */
public class OrderListPresenter implements OrderListPresenterApi {

    protected final OrderListView view;
    protected OrderAdapter adapter;
    protected LoadStateViews states;

    public OrderListPresenter(OrderListView view) {
        this.view = view;
    }

    @Override
    public void initList() {
        adapter = new OrderAdapter();
        view.getRecyclerView().setAdapter(adapter);
        // The swipe layout is passed along, so a pull-to-refresh load can be shown as finished as
        // well.
        states = new LoadStateViews(view.getLinearLoading(), view.getLinearErrorReload(), view.getSwipeToLoadLayout());
    }

    @Override
    public void loadOrderList(final int code) {
        states.start(code);
        // The request needs a logged-in user, because getUser() is used without a check.
        ApiCall.run(ApiCall.api().fetchOrderList(ApiCall.params(view.getHostActivity(), "order/list",
                "uid", LoginChecker.getUser().getU_id(), "status", view.getOrderTab().getId())),
                new LoadStateViews.Callback<List<OrderBean>>(states) {
                    @Override
                    protected void onLoaded(List<OrderBean> data) {
                        adapter.setData(data);
                    }

                    @Override
                    protected void reload() {
                        // code is final so this reload can repeat the load with it.
                        loadOrderList(code);
                    }
                });
    }
}
