/*
 * Contract for the personal tab: wiring its clicks, then refreshing the user, the points and the
 * module grids.
 */
package com.dradador.shoppingguide.page.index.personal.presenter;

public interface PersonalCenterPresenter {

    void init();

    void refreshUserInfo();

    void refreshPointInfo();

    void refreshModules();
}
