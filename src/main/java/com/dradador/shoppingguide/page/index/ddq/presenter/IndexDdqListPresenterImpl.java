package com.dradador.shoppingguide.page.index.ddq.presenter;

import com.dradador.shoppingguide.page.index.ddq.IndexDdqListView;

public class IndexDdqListPresenterImpl implements IndexDdqListPresenter {

    private final IndexDdqListView view;

    public IndexDdqListPresenterImpl(IndexDdqListView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
    }

    @Override
    public void prepareList() {
    }

    @Override
    public void loadList(int code) {
    }
}
