package com.dradador.shoppingguide.page.index.nine.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.model.GoodsList;
import com.dradador.shoppingguide.network.ApiCall;
import com.dradador.shoppingguide.page.index.nine.NineGatherGoodsView;
import com.dradador.shoppingguide.ui.adapter.GoodsAdapter;
import com.dradador.shoppingguide.ui.widget.FloatButtonHelper;
import com.dradador.shoppingguide.ui.widget.LoadStateViews;

/**
 * Logic of the 9.9 gather list: goods/list with nine = the screen's tag, its float button,
 * pull-to-refresh, loading and error layouts.
 */
public class NineGatherGoodsPresenter implements NineGatherPresenter {

    private final NineGatherGoodsView view;
    private final GoodsAdapter adapter = new GoodsAdapter();
    private FloatButtonHelper floatButton;

    public NineGatherGoodsPresenter(NineGatherGoodsView view) {
        this.view = view;
    }

    /** Sets up the list, its float button and the loading message. */
    @Override
    public void prepare() {
        RecyclerView list = view.getGoodsListView();
        list.setLayoutManager(new LinearLayoutManager(view.getActivity()));
        list.setAdapter(adapter);
        floatButton = new FloatButtonHelper(list, view.getRelativeFloatBtn(), view.getLinearFloatBtnNum(),
                view.getCurrentNumView(), view.getTotalNumView(), view.getLinearFloatBtnToTop());
        view.getLoadingMessageView().setText(R.string.nine_loading);
    }

    /** Fetches the goods; a failure shows the error layout, whose reload repeats the load. */
    @Override
    public void loadPage(final int code) {
        final LoadStateViews state = new LoadStateViews(view.getLoadingView(), view.getErrorReloadView(),
                view.getSwipeToLoadLayout());
        state.start(code);
        String tag = view.getActivity().getIntent().getStringExtra("intent_tag");
        ApiCall.run(ApiCall.api().fetchGoodsList(ApiCall.params(view.getActivity(), "goods/list", "nine", tag)),
                new ApiCall.Callback<GoodsList>() {
                    @Override
                    public void onData(GoodsList data) {
                        state.done();
                        floatButton.setTotal(data.getTotal());
                        adapter.setData(data.getList());
                    }

                    @Override
                    public void onError(String msg) {
                        state.fail(new Runnable() {
                            @Override
                            public void run() {
                                loadPage(code);
                            }
                        });
                    }
                });
    }
}
