package com.dradador.shoppingguide.page.brand.presenter;

import com.dradador.shoppingguide.page.brand.BrandPickListView;

public class BrandPickListPresenterImpl implements BrandPickListPresenter {

    private final BrandPickListView view;

    public BrandPickListPresenterImpl(BrandPickListView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData(int code) {
    }
}
