package com.dradador.shoppingguide.page.mrbj.presenter;

import android.view.View;

import com.dradador.shoppingguide.model.GoodsList;
import com.dradador.shoppingguide.network.ApiCall;
import com.dradador.shoppingguide.page.halffare.HalfFareListView;
import com.dradador.shoppingguide.ui.adapter.GoodsAdapter;
import com.dradador.shoppingguide.ui.widget.FloatButtonHelper;
import com.dradador.shoppingguide.ui.widget.LoadStateViews;

/**
 * Loads the goods of one half-fare round; an empty round shows the empty layout. The activity's
 * float button (top layout, bottom layout, title, subtitle, footer) follows the page that is shown.
 */
public class GoodsListPresenterImpl implements GoodsListPresenter {

    private final HalfFareListView view;
    private GoodsAdapter adapter;
    private LoadStateViews states;
    private FloatButtonHelper floatButton;
    private int total;

    public GoodsListPresenterImpl(HalfFareListView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
        view.getGoodsRecycler().removeOnScrollListener(floatButton);
        floatButton = new FloatButtonHelper(view.getGoodsRecycler(), view.getActivityTopLayout(),
                view.getActivityBottomLayout(), view.getActivityTitleView(), view.getActivitySubtitleView(),
                view.getActivityFooterLayout());
        floatButton.setCurrent(position);
        floatButton.setTotal(total);
    }

    @Override
    public void initList() {
        adapter = new GoodsAdapter();
        view.getGoodsRecycler().setAdapter(adapter);
        states = new LoadStateViews(view.getLoadingLayout(), view.getErrorReloadLayout(), view.getSwipeLayout());
    }

    @Override
    public void loadData(final int code) {
        states.start(code);
        ApiCall.run(ApiCall.api().fetchGoodsList(ApiCall.params(view.getHostActivity(), "goods/list",
                "round", view.getRoundBean().getId())), new ApiCall.Callback<GoodsList>() {
            @Override
            public void onData(GoodsList data) {
                states.done();
                adapter.setData(data.getList());
                view.getEmptyBaseLayout().setVisibility(data.getList().isEmpty() ? View.VISIBLE : View.GONE);
                total = data.getTotal();
                floatButton.setTotal(total);
            }

            @Override
            public void onError(String msg) {
                states.fail(new Runnable() {
                    @Override
                    public void run() {
                        loadData(code);
                    }
                });
            }
        });
    }
}
