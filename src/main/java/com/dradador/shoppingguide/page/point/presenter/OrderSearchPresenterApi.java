/*
 * Declares a presenter contract with a single hook, initSearch, that implementers define.
 */
package com.dradador.shoppingguide.page.point.presenter;

public interface OrderSearchPresenterApi {

    void initSearch();
}
