package com.dradador.shoppingguide.page.index.nine.presenter;

import com.dradador.shoppingguide.page.index.nine.NineGatherGoodsView;

public class NineGatherGoodsPresenter implements NineGatherPresenter {

    private final NineGatherGoodsView view;

    public NineGatherGoodsPresenter(NineGatherGoodsView view) {
        this.view = view;
    }

    @Override
    public void prepare() {
    }

    @Override
    public void loadPage(int code) {
    }
}
