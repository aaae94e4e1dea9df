package com.dradador.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Lazy-loading base of the tabs that IndexActivity shows and hides: onHiddenChanged (or a pager's
 * setUserVisibleHint) makes a tab visible, which runs the visible hooks and then the lazy-load hooks.
 * A tab shown first counts as visible once its view is set up.
 */
public abstract class BaseChildFragment extends Fragment {

    protected static FragmentActivity activity;
    protected View rootView;

    /** Visible to the user; every name a subclass reads for it. */
    protected boolean isVisible, isVisibleToUser, userVisible, visible, canLoad;
    /** True until the tab has been visible once. */
    protected boolean isFirstVisible = true, firstVisible = true;
    /** The view is created and set up. */
    protected boolean isInitialized, presenterReady;
    private boolean resumedOnce;
    /** Set by the subclasses themselves once their views or data are ready. */
    protected boolean isPrepared, isViewCreated, viewsInitialized, viewReady, isViewReady, isDataLoaded, isTodayTab;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        createPresenter();
        presenterReady = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateLayout(inflater, container, savedInstanceState);
        inflateViews(inflater, container, savedInstanceState);
        createView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initViews();
        initEvents();
        onViewReady();
        initData();
        onFragmentViewReady();
        isInitialized = true;
        if (!visible && getUserVisibleHint() && !isHidden()) {
            setVisible(true);
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        setVisible(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        setVisible(!hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        onFragmentResume();
        if (resumedOnce && visible) {
            // back from another screen: the shown tab is visible again
            setVisible(true);
        }
        resumedOnce = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        onFragmentStop();
    }

    private void setVisible(boolean shown) {
        isVisible = isVisibleToUser = userVisible = visible = canLoad = shown;
        if (shown) {
            if (isFirstVisible) {
                onFirstVisible();
            }
            isFirstVisible = firstVisible = false;
            onVisible();
            onUserVisible();
            onFragmentShown();
            trackPageView();
            onLazyLoad();
            loadData();
            loadIfReady();
            loadDataIfReady();
        } else {
            onInvisible();
            onFragmentHidden();
        }
    }

    public Activity getHostActivity() {
        return activity;
    }

    /** The tab's tag, given by newInstance. */
    protected String getPageTag() {
        return getArguments().getString("tag");
    }

    protected String getPageName() {
        return getClass().getSimpleName();
    }

    /** Push intents that IndexActivity forwards to the current tab. */
    public void onNewIntent(Intent intent) {
        handleIntent(intent);
    }

    public void handleIntent(Intent intent) {
    }

    public void initPresenter() {
    }

    public void createPresenter() {
    }

    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void initViews() {
    }

    protected void initEvents() {
    }

    protected void onViewReady() {
    }

    protected void initData() {
    }

    protected void onFragmentViewReady() {
    }

    protected void onFirstVisible() {
    }

    protected void onVisible() {
    }

    protected void onUserVisible() {
    }

    protected void onFragmentShown() {
    }

    protected void trackPageView() {
    }

    protected void onInvisible() {
    }

    protected void onFragmentHidden() {
    }

    protected void onLazyLoad() {
    }

    protected void loadData() {
    }

    protected void loadIfReady() {
    }

    protected void loadDataIfReady() {
    }

    public void onFragmentResume() {
    }

    public void onFragmentStop() {
    }
}
