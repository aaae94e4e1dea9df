package com.dradador.shoppingguide.page.index.nine.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.page.index.nine.NineGatherGoodsView;
import com.dradador.shoppingguide.ui.adapter.GoodsListLoader;
import com.dradador.shoppingguide.ui.widget.LoadStateViews;

/**
 * Logic of the 9.9 gather list: goods/list with nine = the screen's tag, its float button,
 * pull-to-refresh, loading and error layouts.
 */
public class NineGatherGoodsPresenter implements NineGatherPresenter {

    private final NineGatherGoodsView view;
    private final GoodsListLoader goods = new GoodsListLoader();

    public NineGatherGoodsPresenter(NineGatherGoodsView view) {
        this.view = view;
    }

    /** Sets up the list, its float button and the loading message. */
    @Override
    public void prepare() {
        RecyclerView list = view.getGoodsListView();
        list.setLayoutManager(new LinearLayoutManager(view.getActivity()));
        goods.attach(list, new LoadStateViews(view.getLoadingView(), view.getErrorReloadView(),
                view.getSwipeToLoadLayout()), null);
        goods.pointFloatButton(list, view.getRelativeFloatBtn(), view.getLinearFloatBtnNum(),
                view.getCurrentNumView(), view.getTotalNumView(), view.getLinearFloatBtnToTop(), 1);
        view.getLoadingMessageView().setText(R.string.nine_loading);
    }

    /** Fetches the goods; a failure shows the error layout, whose reload repeats the load. */
    @Override
    public void loadPage(int code) {
        goods.load(view.getActivity(), code, "goods/list", "nine",
                view.getActivity().getIntent().getStringExtra("intent_tag"));
    }
}
