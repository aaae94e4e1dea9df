package com.dradador.shoppingguide.page.index.personal.presenter;

import com.dradador.shoppingguide.page.index.personal.PersonalCenterView;

public class PersonalCenterPresenterImpl implements PersonalCenterPresenter {

    private final PersonalCenterView view;

    public PersonalCenterPresenterImpl(PersonalCenterView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void refreshUserInfo() {
    }

    @Override
    public void refreshPointInfo() {
    }

    @Override
    public void refreshModules() {
    }
}
