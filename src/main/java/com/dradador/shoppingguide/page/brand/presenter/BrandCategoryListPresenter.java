package com.dradador.shoppingguide.page.brand.presenter;

import com.dradador.shoppingguide.page.brand.IBrandCategoryListView;

public class BrandCategoryListPresenter implements IBrandCategoryListPresenter {

    private final IBrandCategoryListView view;

    public BrandCategoryListPresenter(IBrandCategoryListView view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void loadData(int code) {
    }
}
