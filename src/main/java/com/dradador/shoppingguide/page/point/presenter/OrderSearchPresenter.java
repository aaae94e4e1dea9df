package com.dradador.shoppingguide.page.point.presenter;

import com.dradador.shoppingguide.page.point.OrderSearchView;

public class OrderSearchPresenter implements OrderSearchPresenterApi {

    private final OrderSearchView view;

    public OrderSearchPresenter(OrderSearchView view) {
        this.view = view;
    }

    @Override
    public void initSearch() {
    }
}
