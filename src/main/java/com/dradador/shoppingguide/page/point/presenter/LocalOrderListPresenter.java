package com.dradador.shoppingguide.page.point.presenter;

import com.dradador.shoppingguide.page.point.OrderListView;

public class LocalOrderListPresenter implements OrderListPresenterApi {

    private final OrderListView view;

    public LocalOrderListPresenter(OrderListView view) {
        this.view = view;
    }

    @Override
    public void initList() {
    }

    @Override
    public void loadOrderList(int code) {
    }
}
