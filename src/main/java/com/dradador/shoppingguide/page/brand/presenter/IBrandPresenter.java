/*
 * start loads the brand tabs; a reload after a failed load calls it again.
 */
package com.dradador.shoppingguide.page.brand.presenter;

public interface IBrandPresenter {

    void start();
}
