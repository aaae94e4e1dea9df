/*
 * Operations a rush-buy round's goods page asks of its presenter.
 */
package com.dradador.shoppingguide.page.index.ddq.presenter;

public interface IndexDdqListPresenter {

    void setCurrentPosition(int position);

    void prepareList();

    void loadList(int code);
}
