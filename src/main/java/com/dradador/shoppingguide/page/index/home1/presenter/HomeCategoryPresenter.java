/*
 * Steps a home category page calls to bind, load and track its goods list.
 */
package com.dradador.shoppingguide.page.index.home1.presenter;

public interface HomeCategoryPresenter {

    void initView();

    void initData();

    void loadGoods(int code);

    void updatePosition(int position);
}
