package com.dradador.shoppingguide.page.index.home1.presenter;

import com.dradador.shoppingguide.page.index.home1.HomePickView;

public class HomePickPresenter {

    public static String jumpUrl = "";

    private final HomePickView view;

    public HomePickPresenter(HomePickView view) {
        this.view = view;
    }

    public void loadData() {
    }

    public void loadByUrl(String url) {
    }

    public void updatePosition(int position) {
    }
}
