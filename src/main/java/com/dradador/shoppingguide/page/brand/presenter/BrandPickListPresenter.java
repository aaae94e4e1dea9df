/*
 * init builds the list and must run before loadData or pointFloatButton.
 */
package com.dradador.shoppingguide.page.brand.presenter;

public interface BrandPickListPresenter {

    void init();

    void loadData(int code);

    void pointFloatButton();
}
