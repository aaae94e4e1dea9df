package com.dradador.shoppingguide.page.index.ddq.presenter;

import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.model.GoodsList;
import com.dradador.shoppingguide.network.ApiCall;
import com.dradador.shoppingguide.page.index.ddq.IndexDdqListView;
import com.dradador.shoppingguide.ui.adapter.GoodsAdapter;
import com.dradador.shoppingguide.ui.widget.FloatButtonHelper;
import com.dradador.shoppingguide.ui.widget.LoadStateViews;

/**
 * Loads the goods of one rush-buy round; an empty round shows the empty layout. The tab's float
 * button follows the page that is shown.
 */
public class IndexDdqListPresenterImpl implements IndexDdqListPresenter {

    private final IndexDdqListView view;
    private GoodsAdapter adapter;
    private LoadStateViews states;
    private FloatButtonHelper floatButton;
    private int total;

    public IndexDdqListPresenterImpl(IndexDdqListView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
        View numLayout = view.getFloatNumLayout();
        view.getRecyclerGoodsList().removeOnScrollListener(floatButton);
        floatButton = new FloatButtonHelper(view.getRecyclerGoodsList(), view.getFloatBtnLayout(), numLayout,
                (TextView) numLayout.findViewById(R.id.tv_float_btn_num_current),
                (TextView) numLayout.findViewById(R.id.tv_float_btn_num_total), view.getFloatToTopLayout());
        floatButton.setCurrent(position);
        floatButton.setTotal(total);
    }

    @Override
    public void prepareList() {
        adapter = new GoodsAdapter();
        view.getRecyclerGoodsList().setAdapter(adapter);
        states = new LoadStateViews(view.getLoadingLayout(), view.getErrorLayout(), view.getSwipeLayout());
    }

    @Override
    public void loadList(final int code) {
        states.start(code);
        ApiCall.run(ApiCall.api().fetchGoodsList(ApiCall.params(view.getHostActivity(), "goods/list",
                "round", view.getRoundBean().getId())), new ApiCall.Callback<GoodsList>() {
            @Override
            public void onData(GoodsList data) {
                states.done();
                adapter.setData(data.getList());
                view.getEmptyLayout().setVisibility(data.getList().isEmpty() ? View.VISIBLE : View.GONE);
                total = data.getTotal();
                floatButton.setTotal(total);
            }

            @Override
            public void onError(String msg) {
                states.fail(new Runnable() {
                    @Override
                    public void run() {
                        loadList(code);
                    }
                });
            }
        });
    }
}
