/*
 * Entry point the rush-buy tab calls to load its rounds.
 */
package com.dradador.shoppingguide.page.index.ddq.presenter;

public interface IndexDdqPresenter {

    void loadData();
}
