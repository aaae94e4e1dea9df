/*
 * Shared by the pick and category brand pages: the constructor fits the list with a vertical
 * layout and a BrandAdapter and takes the float button, load fetches brand/list with the page's
 * filter, and a reload repeats the same load. The float button views belong to the host activity,
 * so each page that calls pointFloatButton points them at its own list with a new
 * FloatButtonHelper.
 */
package com.dradador.shoppingguide.page.brand.presenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.model.BrandBean;
import com.dradador.shoppingguide.network.ApiCall;
import com.dradador.shoppingguide.page.brand.adapter.BrandAdapter;
import com.dradador.shoppingguide.ui.widget.FloatButtonHelper;
import com.dradador.shoppingguide.ui.widget.LoadStateViews;

import java.util.List;

/**
 * A brand list of a BrandActivity page: brand/list, one item per brand, the number of brands on the
 * activity's float button while the page is shown.
 */
class BrandListLoader {

    private final Activity host;
    private final LoadStateViews state;
    private final BrandAdapter adapter = new BrandAdapter();
    private final RecyclerView list;
    private FloatButtonHelper floatButton;

    BrandListLoader(Activity host, RecyclerView list, LoadStateViews state) {
        this.host = host;
        this.state = state;
        this.list = list;
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        pointFloatButton();
    }

    /** The shown page owns the activity's one float button. */
    void pointFloatButton() {
        // Drops the old helper from the list's scroll listeners before making a new one, so repeat
        // calls don't stack helpers on the same list.
        list.removeOnScrollListener(floatButton);
        floatButton = new FloatButtonHelper(list, host.findViewById(R.id.relative_float_btn),
                host.findViewById(R.id.linear_float_btn_num), host.findViewById(R.id.tv_float_btn_num_current),
                host.findViewById(R.id.tv_float_btn_num_total), host.findViewById(R.id.linear_float_btn_to_top));
        // The new helper starts from the count already in the adapter, zero before the first load,
        // so a page that was loaded before shows its total at once.
        floatButton.setTotal(adapter.getItemCount());
    }

    /** Loads the brands that params (key, value, ...) pick. */
    void load(final int code, final String... params) {
        state.start(code);
        ApiCall.run(ApiCall.api().fetchBrandList(ApiCall.params(host, "brand/list", params)),
                new LoadStateViews.Callback<List<BrandBean>>(state) {
                    @Override
                    protected void onLoaded(List<BrandBean> brands) {
                        adapter.setData(brands);
                        // Keeps the float button's total in step with the rows just shown.
                        floatButton.setTotal(brands.size());
                    }

                    @Override
                    protected void reload() {
                        // Retries with the same code and filter that the first call got.
                        load(code, params);
                    }
                });
    }
}
