/*
 * start builds the list and must run before loadData or pointFloatButton.
 */
package com.dradador.shoppingguide.page.brand.presenter;

public interface IBrandCategoryListPresenter {

    void start();

    void loadData(int code);

    void pointFloatButton();
}
