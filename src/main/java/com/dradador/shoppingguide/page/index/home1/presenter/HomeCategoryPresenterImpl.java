package com.dradador.shoppingguide.page.index.home1.presenter;

import com.dradador.shoppingguide.model.GoodsList;
import com.dradador.shoppingguide.network.ApiCall;
import com.dradador.shoppingguide.page.index.home1.HomeCategoryView;
import com.dradador.shoppingguide.ui.adapter.GoodsAdapter;
import com.dradador.shoppingguide.ui.widget.FloatButtonHelper;
import com.dradador.shoppingguide.ui.widget.GoodsListOrderByView;
import com.dradador.shoppingguide.ui.widget.LoadStateViews;

/**
 * A home category page: the goods of its category in the chosen order.
 */
public class HomeCategoryPresenterImpl implements HomeCategoryPresenter {

    private final HomeCategoryView view;
    private final GoodsAdapter adapter = new GoodsAdapter();
    private LoadStateViews state;
    private FloatButtonHelper floatButton;
    private int total;

    public HomeCategoryPresenterImpl(HomeCategoryView view) {
        this.view = view;
    }

    @Override
    public void initView() {
        view.getRecyclerView().setAdapter(adapter);
        state = new LoadStateViews(view.getLoadingLayout(), view.getErrorReloadLayout(), view.getSwipeLayout());
    }

    /** Another order reloads the goods. */
    @Override
    public void initData() {
        view.getOrderView().setOnOrderChangeListener(new GoodsListOrderByView.OnOrderChangeListener() {
            @Override
            public void onOrderChange(String sort) {
                loadGoods(70002);
            }
        });
    }

    @Override
    public void loadGoods(final int code) {
        state.start(code);
        ApiCall.run(ApiCall.api().fetchGoodsList(ApiCall.params(view.getHostActivity(), "goods/list",
                "cid", view.getCategoryId(), "sort", view.getOrderView().getSort())), new ApiCall.Callback<GoodsList>() {
            @Override
            public void onData(GoodsList goods) {
                state.done();
                adapter.setData(goods.getList());
                total = goods.getTotal();
                updatePosition(1);
            }

            @Override
            public void onError(String msg) {
                state.fail(new Runnable() {
                    @Override
                    public void run() {
                        loadGoods(code);
                    }
                });
            }
        });
    }

    /** Points the home float button at this list, showing position of the total. */
    @Override
    public void updatePosition(int position) {
        view.getRecyclerView().removeOnScrollListener(floatButton);
        floatButton = new FloatButtonHelper(view.getRecyclerView(), view.getTopRelativeLayout(),
                view.getBottomLayout(), view.getTitleView(), view.getSubtitleView(), view.getFilterLayout());
        floatButton.setTotal(total);
        floatButton.setCurrent(position);
    }
}
