/*
 * Drives a home category page through a shared GoodsListLoader. initView binds the loader to the
 * grid and its loading, error and swipe layouts. loadGoods requests goods/list with the category
 * id and the order bar's current sort, and updatePosition hands over the home float button views.
 * initData makes each order change reload the list.
 */
package com.dradador.shoppingguide.page.index.home1.presenter;

import com.dradador.shoppingguide.page.index.home1.HomeCategoryView;
import com.dradador.shoppingguide.ui.adapter.GoodsListLoader;
import com.dradador.shoppingguide.ui.widget.GoodsListOrderByView;
import com.dradador.shoppingguide.ui.widget.LoadStateViews;

/**
 * A home category page: the goods of its category in the chosen order.
 */
public class HomeCategoryPresenterImpl implements HomeCategoryPresenter {

    private final HomeCategoryView view;
    private final GoodsListLoader goods = new GoodsListLoader();

    public HomeCategoryPresenterImpl(HomeCategoryView view) {
        this.view = view;
    }

    @Override
    public void initView() {
        // No empty layout is given here, unlike the rush-buy lists.
        goods.attach(view.getRecyclerView(), new LoadStateViews(view.getLoadingLayout(), view.getErrorReloadLayout(),
                view.getSwipeLayout()), null);
    }

    /** Another order reloads the goods. */
    @Override
    public void initData() {
        view.getOrderView().setOnOrderChangeListener(new GoodsListOrderByView.OnOrderChangeListener() {
            @Override
            public void onOrderChange(String sort) {
                // The sort argument is not used directly: loadGoods reads the sort back from the
                // order bar.
                loadGoods(70002);
            }
        });
    }

    @Override
    public void loadGoods(int code) {
        goods.load(view.getHostActivity(), code, "goods/list", "cid", view.getCategoryId(),
                "sort", view.getOrderView().getSort());
    }

    /** Points the home float button at this list, showing position of the total. */
    @Override
    public void updatePosition(int position) {
        goods.pointFloatButton(view.getRecyclerView(), view.getFloatBtn(), view.getFloatBtnNum(),
                view.getFloatBtnNumCurrent(), view.getFloatBtnNumTotal(), view.getFloatBtnToTop(), position);
    }
}
