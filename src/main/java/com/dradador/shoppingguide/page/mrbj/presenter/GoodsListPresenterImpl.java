package com.dradador.shoppingguide.page.mrbj.presenter;

import com.dradador.shoppingguide.page.halffare.HalfFareListView;

public class GoodsListPresenterImpl implements GoodsListPresenter {

    private final HalfFareListView view;

    public GoodsListPresenterImpl(HalfFareListView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
    }

    @Override
    public void initList() {
    }

    @Override
    public void loadData(int code) {
    }
}
