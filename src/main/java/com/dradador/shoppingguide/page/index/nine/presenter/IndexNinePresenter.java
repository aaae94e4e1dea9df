package com.dradador.shoppingguide.page.index.nine.presenter;

import com.dradador.shoppingguide.page.index.nine.IndexNineView;

public class IndexNinePresenter {

    private final IndexNineView view;

    public IndexNinePresenter(IndexNineView view) {
        this.view = view;
    }

    public void loadPage(int code) {
    }

    public void refresh() {
    }

    public void openUrl(String url) {
    }
}
