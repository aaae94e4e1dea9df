/*
 * Fetches brand/tabs in start and turns the answer into the activity's pages: showPages builds one
 * fragment per tab and hands them with their titles to the pager, then links the tab layout to it.
 * Only the error layout goes to LoadStateViews here, the loading and swipe views being null, and a
 * reload calls start again.
 */
package com.dradador.shoppingguide.page.brand.presenter;

import android.support.v4.app.Fragment;

import com.dradador.shoppingguide.model.BrandBean;
import com.dradador.shoppingguide.network.ApiCall;
import com.dradador.shoppingguide.page.brand.BrandCategoryListFragment;
import com.dradador.shoppingguide.page.brand.BrandPickListFragment;
import com.dradador.shoppingguide.page.brand.IBrandView;
import com.dradador.shoppingguide.ui.adapter.TitledFragmentPagerAdapter;
import com.dradador.shoppingguide.ui.widget.LoadStateViews;

import java.util.ArrayList;
import java.util.List;

/**
 * Logic of BrandActivity: loads brand/tabs into the pager, the picked brands first and then one
 * page per category, with their titles in the tab layout.
 */
public class BrandPresenter implements IBrandPresenter {

    private final IBrandView view;

    public BrandPresenter(IBrandView view) {
        this.view = view;
    }

    @Override
    public void start() {
        LoadStateViews state = new LoadStateViews(null, view.getLinearErrorReload(), null);
        // The same code is used on every retry, since a reload goes back through start.
        state.start(70002);
        ApiCall.run(ApiCall.api().fetchBrandTabs(ApiCall.params(view.getBaseActivity(), "brand/tabs")),
                new LoadStateViews.Callback<List<BrandBean>>(state) {
                    @Override
                    protected void onLoaded(List<BrandBean> tabs) {
                        showPages(tabs);
                    }

                    @Override
                    protected void reload() {
                        start();
                    }
                });
    }

    private void showPages(List<BrandBean> tabs) {
        List<Fragment> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            BrandBean tab = tabs.get(i);
            // Tab position decides the page type, not the tab's data: the first tab becomes the
            // pick page and each later one a category page with its own id, so tabs A, B, C give
            // one pick page and two category pages.
            pages.add(i == 0 ? BrandPickListFragment.newInstance(tab.getId(), tab.getName(), i, null)
                    : BrandCategoryListFragment.newInstance(tab.getId(), tab.getName(), i, null));
            // Titles are added in the same order as pages, so the pager pairs page i with title i.
            titles.add(tab.getName());
        }
        view.getViewPager().setAdapter(new TitledFragmentPagerAdapter(
                view.getBaseActivity().getSupportFragmentManager(), pages, titles));
        view.getTabLayout().setViewPager(view.getViewPager());
    }
}
