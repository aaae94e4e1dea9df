/*
 * Order page contract: initList first, then loadOrderList with a load code.
 */
package com.dradador.shoppingguide.page.point.presenter;

public interface OrderListPresenterApi {

    void initList();

    void loadOrderList(int code);
}
