package com.dradador.shoppingguide.page.index.home1.presenter;

import com.dradador.shoppingguide.page.index.home1.HomeCategoryView;

public class HomeCategoryPresenterImpl implements HomeCategoryPresenter {

    private final HomeCategoryView view;

    public HomeCategoryPresenterImpl(HomeCategoryView view) {
        this.view = view;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void loadGoods(int code) {
    }

    @Override
    public void updatePosition(int position) {
    }
}
