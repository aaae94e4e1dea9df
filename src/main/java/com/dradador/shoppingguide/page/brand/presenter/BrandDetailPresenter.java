/*
 * init sets up the screen and must run before loadData.
 */
package com.dradador.shoppingguide.page.brand.presenter;

public interface BrandDetailPresenter {

    void init();

    void loadData(int code);
}
