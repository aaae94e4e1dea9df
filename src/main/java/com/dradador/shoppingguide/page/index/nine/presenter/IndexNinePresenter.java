package com.dradador.shoppingguide.page.index.nine.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dradador.shoppingguide.model.NineHome;
import com.dradador.shoppingguide.network.ApiCall;
import com.dradador.shoppingguide.page.index.nine.IndexNineView;
import com.dradador.shoppingguide.page.index.nine.NineGoodsListFragment;
import com.dradador.shoppingguide.page.index.nine.NineNavigationAdapter;
import com.dradador.shoppingguide.ui.adapter.TitledFragmentPagerAdapter;
import com.dradador.shoppingguide.ui.widget.LoadStateViews;
import com.dradador.shoppingguide.util.intent.IntentNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Logic of the 9.9 tab: the navigation items of nine/home in a row, and a pager of goods pages, one
 * per tab.
 */
public class IndexNinePresenter {

    private final IndexNineView view;
    private final List<NineGoodsListFragment> pages = new ArrayList<>();

    public IndexNinePresenter(IndexNineView view) {
        this.view = view;
    }

    /** Fetches nine/home; a failure shows the error layout, whose reload repeats the load. */
    public void loadPage(final int code) {
        LoadStateViews state = new LoadStateViews(view.getLoadingView(), view.getErrorReloadView(),
                view.getSwipeToLoadLayout());
        state.start(code);
        ApiCall.run(ApiCall.api().fetchNineHome(ApiCall.params(view.getHostActivity(), "nine/home")),
                new LoadStateViews.Callback<NineHome>(state) {
                    @Override
                    protected void onLoaded(NineHome home) {
                        show(home);
                    }

                    @Override
                    protected void reload() {
                        loadPage(code);
                    }
                });
    }

    /** Shows the navigation items; builds the pages the first time, later reloads the shown one. */
    private void show(NineHome home) {
        RecyclerView navigation = view.getNavigationRecycler();
        navigation.setLayoutManager(new LinearLayoutManager(view.getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
        navigation.setAdapter(new NineNavigationAdapter(home.getNavigation()));
        if (!pages.isEmpty()) {
            pages.get(view.getViewPager().getCurrentItem()).loadGoods(70001);
            return;
        }
        List<String> titles = new ArrayList<>();
        for (NineHome.Item tab : home.getTabs()) {
            pages.add(NineGoodsListFragment.newInstance(tab.getId()));
            titles.add(tab.getName());
        }
        view.getViewPager().setAdapter(new TitledFragmentPagerAdapter(view.getSupportFragmentManager(), pages, titles));
        view.getTabLayout().setViewPager(view.getViewPager());
    }

    /** Pull-to-refresh: nine/home again and the shown goods page. */
    public void refresh() {
        loadPage(70001);
    }

    /** A push intent's url: opens the web page. */
    public void openUrl(String url) {
        IntentNavigator.jump(view.getHostActivity(), 2, url, null);
    }
}
