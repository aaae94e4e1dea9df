package com.dradador.shoppingguide.page.point.presenter;

import com.dradador.shoppingguide.page.point.OrderListView;
import com.dradador.shoppingguide.page.point.bean.OrderBean;

import org.litepal.crud.DataSupport;

/**
 * The same order list, filled from the orders saved on this device.
 */
public class LocalOrderListPresenter extends OrderListPresenter {

    public LocalOrderListPresenter(OrderListView view) {
        super(view);
    }

    @Override
    public void loadOrderList(int code) {
        states.start(code);
        adapter.setData(DataSupport.findAll(OrderBean.class));
        states.done();
    }
}
