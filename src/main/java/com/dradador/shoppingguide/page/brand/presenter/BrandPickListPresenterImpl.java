/*
 * Same shape as BrandCategoryListPresenter but with a fixed filter: init builds the
 * BrandListLoader and the other two methods forward to it, so init must come first.
 */
package com.dradador.shoppingguide.page.brand.presenter;

import com.dradador.shoppingguide.page.brand.BrandPickListView;
import com.dradador.shoppingguide.ui.widget.LoadStateViews;

/**
 * Logic of BrandPickListFragment: the picked brands of brand/list.
 */
public class BrandPickListPresenterImpl implements BrandPickListPresenter {

    private final BrandPickListView view;
    private BrandListLoader brands;

    public BrandPickListPresenterImpl(BrandPickListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        brands = new BrandListLoader(view.getCurrentActivity(), view.getRecyclerView(),
                new LoadStateViews(view.getLoadingLayout(), view.getErrorLayout(), view.getSwipeToLoadLayout()));
    }

    @Override
    public void loadData(int code) {
        // pick=1 is the only filter, so the page's tab id plays no part in the request.
        brands.load(code, "pick", "1");
    }

    @Override
    public void pointFloatButton() {
        brands.pointFloatButton();
    }
}
