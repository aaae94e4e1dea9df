/*
 * Builds a BrandListLoader in start and hands it the view's list and load-state widgets; loadData
 * and pointFloatButton only forward to it, so start must run before either.
 */
package com.dradador.shoppingguide.page.brand.presenter;

import com.dradador.shoppingguide.page.brand.IBrandCategoryListView;
import com.dradador.shoppingguide.ui.widget.LoadStateViews;

/**
 * Logic of BrandCategoryListFragment: the brands of brand/list for the page's category id.
 */
public class BrandCategoryListPresenter implements IBrandCategoryListPresenter {

    private final IBrandCategoryListView view;
    private BrandListLoader brands;

    public BrandCategoryListPresenter(IBrandCategoryListView view) {
        this.view = view;
    }

    @Override
    public void start() {
        brands = new BrandListLoader(view.getHostActivity(), view.getRecyclerList(),
                new LoadStateViews(view.getLinearLoading(), view.getLinearErrorReload(), view.getSwipeToLoadLayout()));
    }

    @Override
    public void loadData(int code) {
        // The page id becomes the cid filter; for a category tab with id 12 the request carries
        // cid=12.
        brands.load(code, "cid", String.valueOf(view.getPageId()));
    }

    @Override
    public void pointFloatButton() {
        brands.pointFloatButton();
    }
}
