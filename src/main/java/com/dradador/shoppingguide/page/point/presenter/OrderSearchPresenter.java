package com.dradador.shoppingguide.page.point.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.network.ApiCall;
import com.dradador.shoppingguide.page.point.OrderSearchView;
import com.dradador.shoppingguide.page.point.adapter.OrderAdapter;
import com.dradador.shoppingguide.page.point.bean.OrderBean;

import org.litepal.crud.DataSupport;

import java.util.Collections;

/**
 * Looks an order number up through order/search; a found order is saved on the device and shown.
 */
public class OrderSearchPresenter implements OrderSearchPresenterApi {

    private final OrderSearchView view;

    public OrderSearchPresenter(OrderSearchView view) {
        this.view = view;
    }

    @Override
    public void initSearch() {
        view.getLinearOrderSearchDoSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(view.getEdtOrderSearchOrderNo().getText().toString().trim());
            }
        });
    }

    private void search(String orderNo) {
        if (TextUtils.isEmpty(orderNo)) {
            toast(view.getBaseActivity().getString(R.string.order_search_hint));
            return;
        }
        view.getLinearLoading().setVisibility(View.VISIBLE);
        ApiCall.run(ApiCall.api().searchOrder(ApiCall.params(view.getBaseActivity(), "order/search", "order_no", orderNo)),
                new ApiCall.Callback<OrderBean>() {
                    @Override
                    public void onData(OrderBean order) {
                        view.getLinearLoading().setVisibility(View.GONE);
                        if (DataSupport.where("order_no = ?", order.getOrder_no()).findFirst(OrderBean.class) == null) {
                            order.save();
                        }
                        OrderAdapter adapter = new OrderAdapter();
                        RecyclerView result = (RecyclerView) view.getBaseActivity().findViewById(R.id.recycler_order_search_result);
                        result.setLayoutManager(new LinearLayoutManager(view.getBaseActivity()));
                        result.setAdapter(adapter);
                        adapter.setData(Collections.singletonList(order));
                    }

                    @Override
                    public void onError(String msg) {
                        view.getLinearLoading().setVisibility(View.GONE);
                        toast(msg != null ? msg : view.getBaseActivity().getString(R.string.net_error_msg));
                    }
                });
    }

    private void toast(String msg) {
        Toast.makeText(view.getBaseActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
