/*
 * Searches one order by number for the order search screen. initSearch hooks the search button to
 * search. search reads the trimmed field, toasts the hint on empty input, and otherwise asks
 * order/search under a new LoadStateViews. A found order is saved to the device unless one with
 * the same number is already stored, and is then shown alone in a new OrderAdapter. A null error
 * message shows the error layout with a reload that repeats the same search. A server message is
 * only toasted after the loading state ends.
 */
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
import com.dradador.shoppingguide.ui.widget.LoadStateViews;

import org.litepal.crud.DataSupport;

import java.util.Collections;

/**
 * Looks an order number up through order/search; a found order is saved on the device and shown.
 * No answer shows the error layout, whose reload repeats the search.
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
                // The number is trimmed, so input made only of spaces counts as empty below.
                search(view.getEdtOrderSearchOrderNo().getText().toString().trim());
            }
        });
    }

    private void search(final String orderNo) {
        if (TextUtils.isEmpty(orderNo)) {
            toast(view.getBaseActivity().getString(R.string.order_search_hint));
            return;
        }
        // Each search makes its own LoadStateViews. The error layout is found on the activity
        // because the view offers no getter for it. No swipe layout is passed.
        final LoadStateViews state = new LoadStateViews(view.getLinearLoading(),
                view.getBaseActivity().findViewById(R.id.linear_net_error_reload), null);
        // Same load code as MyOrderActivity's tab load.
        state.start(70002);
        ApiCall.run(ApiCall.api().searchOrder(ApiCall.params(view.getBaseActivity(), "order/search", "order_no", orderNo)),
                new LoadStateViews.Callback<OrderBean>(state) {
                    @Override
                    protected void onLoaded(OrderBean order) {
                        // Checking by order number first means that searching the same number
                        // twice saves it only once, so the local tab lists it only once.
                        if (DataSupport.where("order_no = ?", order.getOrder_no()).findFirst(OrderBean.class) == null) {
                            order.save();
                        }
                        // Each success sets a new adapter and layout manager, so the result
                        // replaces any earlier one.
                        OrderAdapter adapter = new OrderAdapter();
                        RecyclerView result = view.getBaseActivity().findViewById(R.id.recycler_order_search_result);
                        result.setLayoutManager(new LinearLayoutManager(view.getBaseActivity()));
                        result.setAdapter(adapter);
                        // The single-element list cannot be changed, which is enough because the
                        // adapter only reads its list.
                        adapter.setData(Collections.singletonList(order));
                    }

                    @Override
                    protected void reload() {
                        search(orderNo);
                    }

                    @Override
                    public void onError(String msg) {
                        // A null message falls through to LoadStateViews.Callback's own error
                        // handling, whose reload repeats this search.
                        if (msg == null) {
                            super.onError(null);
                            return;
                        }
                        // A server message ends the loading state and is only toasted, with no
                        // reload layout.
                        state.done();
                        toast(msg);
                    }
                });
    }

    private void toast(String msg) {
        Toast.makeText(view.getBaseActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
