package com.dradador.shoppingguide.page.brand.presenter;

import com.dradador.shoppingguide.page.brand.IBrandView;

public class BrandPresenter implements IBrandPresenter {

    private final IBrandView view;

    public BrandPresenter(IBrandView view) {
        this.view = view;
    }

    @Override
    public void start() {
    }
}
