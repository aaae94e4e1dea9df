/*
 * Drives one half-fare round's goods page through a GoodsListLoader. initList attaches the loader
 * to the recycler with the loading, error, swipe and empty layouts. loadData requests goods/list
 * filtered by the round's id. setCurrentPosition points the shared float button at this page.
 */
package com.dradador.shoppingguide.page.mrbj.presenter;

import com.dradador.shoppingguide.page.halffare.HalfFareListView;
import com.dradador.shoppingguide.ui.adapter.GoodsListLoader;
import com.dradador.shoppingguide.ui.widget.LoadStateViews;

/**
 * Loads the goods of one half-fare round; an empty round shows the empty layout. The activity's
 * float button follows the page that is shown.
 */
public class GoodsListPresenterImpl implements GoodsListPresenter {

    private final HalfFareListView view;
    private final GoodsListLoader goods = new GoodsListLoader();

    public GoodsListPresenterImpl(HalfFareListView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
        // Each page passes its own recycler and position, so the float button counts and scrolls
        // whichever page is current.
        goods.pointFloatButton(view.getGoodsRecycler(), view.getFloatBtnLayout(), view.getFloatNumLayout(),
                view.getFloatNumCurrentText(), view.getFloatNumTotalText(), view.getFloatToTopLayout(), position);
    }

    @Override
    public void initList() {
        goods.attach(view.getGoodsRecycler(), new LoadStateViews(view.getLoadingLayout(), view.getErrorReloadLayout(),
                view.getSwipeLayout()), view.getEmptyBaseLayout());
    }

    @Override
    public void loadData(int code) {
        goods.load(view.getHostActivity(), code, "goods/list", "round", view.getRoundBean().getId());
    }
}
