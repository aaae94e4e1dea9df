/*
 * Drives one rush-buy round's goods page through a shared GoodsListLoader. prepareList binds the
 * loader to the page's list, its loading, error and swipe layouts, and its empty layout. loadList
 * requests goods/list for the round's id. setCurrentPosition hands the page's float button views
 * to the loader.
 */
package com.dradador.shoppingguide.page.index.ddq.presenter;

import android.view.View;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.page.index.ddq.IndexDdqListView;
import com.dradador.shoppingguide.ui.adapter.GoodsListLoader;
import com.dradador.shoppingguide.ui.widget.LoadStateViews;

/**
 * Loads the goods of one rush-buy round; an empty round shows the empty layout. The tab's float
 * button follows the page that is shown.
 */
public class IndexDdqListPresenterImpl implements IndexDdqListPresenter {

    private final IndexDdqListView view;
    private final GoodsListLoader goods = new GoodsListLoader();

    public IndexDdqListPresenterImpl(IndexDdqListView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
        // The current and total number text views live inside the count layout, so they are looked
        // up there and not on the page view.
        View numLayout = view.getFloatNumLayout();
        goods.pointFloatButton(view.getRecyclerGoodsList(), view.getFloatBtnLayout(), numLayout,
                numLayout.findViewById(R.id.tv_float_btn_num_current),
                numLayout.findViewById(R.id.tv_float_btn_num_total), view.getFloatToTopLayout(), position);
    }

    @Override
    public void prepareList() {
        goods.attach(view.getRecyclerGoodsList(), new LoadStateViews(view.getLoadingLayout(), view.getErrorLayout(),
                view.getSwipeLayout()), view.getEmptyLayout());
    }

    @Override
    public void loadList(int code) {
        // The round goes out as the "round" param with its id, and code is passed on to the loader
        // unchanged.
        goods.load(view.getHostActivity(), code, "goods/list", "round", view.getRoundBean().getId());
    }
}
