package com.dradador.shoppingguide.page.brand.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dradador.shoppingguide.model.BrandBean;
import com.dradador.shoppingguide.network.ApiCall;
import com.dradador.shoppingguide.page.brand.BrandPickListView;
import com.dradador.shoppingguide.page.brand.adapter.BrandAdapter;
import com.dradador.shoppingguide.ui.widget.FloatButtonHelper;
import com.dradador.shoppingguide.ui.widget.LoadStateViews;

import java.util.List;

/**
 * Logic of BrandPickListFragment: the picked brands of brand/list.
 */
public class BrandPickListPresenterImpl implements BrandPickListPresenter {

    private final BrandPickListView view;
    private BrandAdapter adapter;
    private LoadStateViews state;
    private FloatButtonHelper floatButton;

    public BrandPickListPresenterImpl(BrandPickListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        RecyclerView list = view.getRecyclerView();
        list.setLayoutManager(new LinearLayoutManager(view.getCurrentActivity()));
        adapter = new BrandAdapter();
        list.setAdapter(adapter);
        floatButton = BrandPresenter.floatButton(view.getCurrentActivity(), list);
        state = new LoadStateViews(view.getLoadingLayout(), view.getErrorLayout(), view.getSwipeToLoadLayout());
    }

    @Override
    public void loadData(final int code) {
        state.start(code);
        ApiCall.run(ApiCall.api().fetchBrandList(ApiCall.params(view.getCurrentActivity(), "brand/list", "pick", "1")),
                new ApiCall.Callback<List<BrandBean>>() {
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
