package com.dradador.shoppingguide.page.brand.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dradador.shoppingguide.model.BrandBean;
import com.dradador.shoppingguide.network.ApiCall;
import com.dradador.shoppingguide.page.brand.IBrandCategoryListView;
import com.dradador.shoppingguide.page.brand.adapter.BrandAdapter;
import com.dradador.shoppingguide.ui.widget.FloatButtonHelper;
import com.dradador.shoppingguide.ui.widget.LoadStateViews;

import java.util.List;

/**
 * Logic of BrandCategoryListFragment: the brands of brand/list for the page's category id.
 */
public class BrandCategoryListPresenter implements IBrandCategoryListPresenter {

    private final IBrandCategoryListView view;
    private BrandAdapter adapter;
    private LoadStateViews state;
    private FloatButtonHelper floatButton;

    public BrandCategoryListPresenter(IBrandCategoryListView view) {
        this.view = view;
    }

    @Override
    public void start() {
        RecyclerView list = view.getRecyclerList();
        list.setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        adapter = new BrandAdapter();
        list.setAdapter(adapter);
        floatButton = BrandPresenter.floatButton(view.getHostActivity(), list);
        state = new LoadStateViews(view.getLinearLoading(), view.getLinearErrorReload(), view.getSwipeToLoadLayout());
    }

    @Override
    public void loadData(final int code) {
        state.start(code);
        ApiCall.run(ApiCall.api().fetchBrandList(ApiCall.params(view.getHostActivity(), "brand/list",
                "cid", String.valueOf(view.getPageId()))), new ApiCall.Callback<List<BrandBean>>() {
            @Override
            public void onData(List<BrandBean> brands) {
                state.done();
                adapter.setData(brands);
                floatButton.setTotal(brands.size());
            }

            @Override
            public void onError(String msg) {
                state.fail(new Runnable() {
                    @Override
                    public void run() {
                        loadData(code);
                    }
                });
            }
        });
    }
}
