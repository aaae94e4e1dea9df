package com.dradador.shoppingguide.page.brand.presenter;

import com.dradador.shoppingguide.page.brand.BrandDetailView;

public class BrandDetailPresenterImpl implements BrandDetailPresenter {

    private final BrandDetailView view;

    public BrandDetailPresenterImpl(BrandDetailView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData(int code) {
    }
}
