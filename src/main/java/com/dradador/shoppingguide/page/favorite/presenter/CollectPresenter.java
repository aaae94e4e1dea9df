/*
 * Two calls a favourites presenter offers: one-time setup, then loading with a code.
 */
package com.dradador.shoppingguide.page.favorite.presenter;

public interface CollectPresenter {

    void init();

    void requestData(int code);
}
