/*
 * Contract for one goods page: its position, its list setup and its loading.
 */
package com.dradador.shoppingguide.page.mrbj.presenter;

public interface GoodsListPresenter {

    void setCurrentPosition(int position);

    void initList();

    void loadData(int code);
}
