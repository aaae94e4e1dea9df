package com.dradador.shoppingguide.page.point.presenter;

import com.dradador.shoppingguide.page.point.OrderListView;

public class OrderListPresenter implements OrderListPresenterApi {

    private final OrderListView view;

    public OrderListPresenter(OrderListView view) {
        this.view = view;
    }

    @Override
    public void initList() {
    }

    @Override
    public void loadOrderList(int code) {
    }
}
