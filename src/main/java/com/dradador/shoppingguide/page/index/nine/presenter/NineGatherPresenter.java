/*
 * Contract the nine gather screen calls to set up its goods list and then load it with a code.
 */
package com.dradador.shoppingguide.page.index.nine.presenter;

public interface NineGatherPresenter {

    void prepare();

    void loadPage(int code);
}
