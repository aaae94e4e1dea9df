package com.dradador.shoppingguide.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dradador.shoppingguide.model.GoodsList;
import com.dradador.shoppingguide.network.ApiCall;
import com.dradador.shoppingguide.ui.widget.FloatButtonHelper;
import com.dradador.shoppingguide.ui.widget.LoadStateViews;

/**
 * A goods list filled from goods/list through the goods adapter, with the load states of its
 * screen: the empty layout, where a screen has one, shows when no goods match, and the float button
 * that follows the list shows the server's total.
 */
public class GoodsListLoader {

    private final GoodsAdapter adapter = new GoodsAdapter();
    private LoadStateViews states;
    private View empty;
    private FloatButtonHelper floatButton;
    private int total;

    /** Shows the goods in list, with the load states and the empty layout (or null) of its screen. */
    public void attach(RecyclerView list, LoadStateViews states, View empty) {
        list.setAdapter(adapter);
        this.states = states;
        this.empty = empty;
    }

    /** Points a float button at list (one button serves the lists of a pager), showing position. */
    public void pointFloatButton(RecyclerView list, View button, View numLayout, TextView current,
                                 TextView totalView, View toTop, int position) {
        list.removeOnScrollListener(floatButton);
        floatButton = new FloatButtonHelper(list, button, numLayout, current, totalView, toTop);
        floatButton.setTotal(total);
        floatButton.setCurrent(position);
    }

    /** Loads the goods of route with params (key, value, ...); a failure offers the reload. */
    public void load(final Context context, final int code, final String route, final String... params) {
        states.start(code);
        ApiCall.run(ApiCall.api().fetchGoodsList(ApiCall.params(context, route, params)),
                new LoadStateViews.Callback<GoodsList>(states) {
                    @Override
                    protected void onLoaded(GoodsList goods) {
                        adapter.setData(goods.getList());
                        total = goods.getTotal();
                        if (floatButton != null) {
                            floatButton.setTotal(total);
                        }
                        if (empty != null) {
                            empty.setVisibility(goods.getList().isEmpty() ? View.VISIBLE : View.GONE);
                        }
                    }

                    @Override
                    protected void reload() {
                        load(context, code, route, params);
                    }
                });
    }
}
