/*
 * Drives a fixed sequence of empty hooks for pager pages. onCreate runs the presenter hooks, and
 * onCreateView runs the inflate and set-up hooks around the view binding. setVisible can be
 * reached from the pager's visibility hint, from hide and show, or from onCreateView for a page
 * that is already visible; it runs the show and load hooks on every showing. The visibility flags
 * and isFirstLoad are shared with subclasses, which read them to decide whether a load should go
 * ahead.
 */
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
 * Lazy-loading base of the pages inside a ViewPager: the pager's setUserVisibleHint (or
 * onHiddenChanged) makes a page visible, which runs the visible hooks and then the lazy-load hooks.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Static, so it holds the last attached activity across all instances; mActivity keeps the
     * same reference per instance.
     */
    protected static FragmentActivity activity;
    protected Activity mActivity;
    protected View rootView;

    /** Visible to the user; every name a subclass reads for it. */
    protected boolean isVisible, isVisibleToUser, userVisible, pageReady;
    /** The view is created and set up. */
    protected boolean isInitialized, trackVisibility, isViewCreated;
    /** Set by the subclasses themselves once their views are ready. */
    protected boolean isPrepared, listReady;
    /**
     * isFirstLoad stays true through the first setVisible(true) and turns false after that call's
     * load hooks, so the hooks can tell a first showing from a later one.
     */
    protected boolean isFirstLoad = true, isLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a FragmentActivity.
        activity = (FragmentActivity) context;
        mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateView(inflater, container, savedInstanceState);
        inflateViews(inflater, container, savedInstanceState);
        inflateRootView(inflater, container, savedInstanceState);
        inflateLayout(inflater, container, savedInstanceState);
        initView(inflater, container, savedInstanceState);
        // One of the earlier hooks must set rootView, because ButterKnife binds against it and
        // onCreateView returns it.
        ButterKnife.bind(this, rootView);
        initEvents();
        setupViews();
        initView();
        initData();
        setupRecyclerView();
        // Set before the visibility check below, so the show hooks see a created view.
        isInitialized = trackVisibility = isViewCreated = true;
        // A fragment shown without any pager hint (getUserVisibleHint defaults to true) and not
        // hidden gets its show hooks here. If setVisible(true) has already run, isVisible skips a
        // second run.
        if (!isVisible && getUserVisibleHint() && !isHidden()) {
            setVisible(true);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onRestoreState(savedInstanceState);
    }

    /** A page whose view is gone waits for its new view before it loads again. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the subclass-set ready flags are cleared; isInitialized and the visibility flags
        // keep their values.
        isPrepared = listReady = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // May run before onCreateView, so the load hooks can fire before any view exists;
        // subclasses guard against that with their ready flags.
        setVisible(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding reports invisible and showing reports visible, so show and hide through a
        // FragmentTransaction drive the same hooks as paging.
        setVisible(!hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a visible page gets onLazyResume, so pages the pager keeps off screen do nothing
        // when the activity resumes.
        if (isVisible) {
            onLazyResume();
        }
    }

    private void setVisible(boolean visible) {
        // All four flags always hold the same value; pageReady here means visibility, not
        // readiness.
        isVisible = isVisibleToUser = userVisible = pageReady = visible;
        if (visible) {
            // Every showing runs all these hooks, not only the first. For example, paging away and
            // back runs loadData and lazyLoad again, so subclasses use isFirstLoad or their own
            // flags to avoid reloading.
            readArguments();
            onVisible();
            onPageShown();
            onPageReady();
            onPreLazyLoad();
            loadData();
            lazyLoad();
            loadFirstPage();
            // Cleared after the hooks, so during the first showing they still see true.
            isFirstLoad = false;
        } else {
            onInvisible();
        }
    }

    /** Push intents that the host forwards to this page. */
    public void onNewIntent(Intent intent) {
    }

    public void initPresenter() {
    }

    public void createPresenter() {
    }

    public void onRestoreState(Bundle savedInstanceState) {
    }

    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void inflateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void initEvents() {
    }

    protected void setupViews() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void setupRecyclerView() {
    }

    protected void readArguments() {
    }

    protected void onVisible() {
    }

    protected void onPageShown() {
    }

    protected void onPageReady() {
    }

    protected void onInvisible() {
    }

    protected void onPreLazyLoad() {
    }

    protected void loadData() {
    }

    protected void lazyLoad() {
    }

    protected void loadFirstPage() {
    }

    protected void onLazyResume() {
    }
}
