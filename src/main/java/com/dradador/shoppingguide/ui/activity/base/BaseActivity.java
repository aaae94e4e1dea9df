/*
 * Subclasses override only the hooks they need; every hook but getLayoutId and initView is empty
 * here. Because onCreate calls them in a fixed order, initView can rely on the intent field and
 * the bound views, and loadData runs only after initView.
 */
package com.dradador.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: reads the intent, sets the layout, binds the views, creates the
 * presenter, runs the set-up hooks and then the load hook.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    protected Intent intent;
    /**
     * Empty by default; initPageTag runs before the layout is set, so a subclass can assign it
     * first.
     */
    protected String pageTag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before any hook runs so every hook can read the launching intent.
        intent = getIntent();
        initPageTag();
        setContentView(getLayoutId());
        // Binding needs the content view, so it must follow setContentView.
        ButterKnife.bind(this);
        initPresenter();
        createPresenter();
        initIntentData();
        onSetup();
        initWidget();
        initView(savedInstanceState);
        onAfterSetup();
        // Runs last, so a load sees every view that initView set up.
        loadData();
    }

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    public void initPresenter() {
    }

    public void createPresenter() {
    }

    protected void initPageTag() {
    }

    protected void initIntentData() {
    }

    protected void onSetup() {
    }

    protected void initWidget() {
    }

    protected void onAfterSetup() {
    }

    protected void loadData() {
    }

    @Override
    public void onClick(View v) {
    }
}
