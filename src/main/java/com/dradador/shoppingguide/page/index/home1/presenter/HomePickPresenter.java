package com.dradador.shoppingguide.page.index.home1.presenter;

import android.text.TextUtils;
import android.view.View;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.model.GoodsList;
import com.dradador.shoppingguide.network.ApiCall;
import com.dradador.shoppingguide.page.index.home1.HomePickView;
import com.dradador.shoppingguide.ui.adapter.GoodsAdapter;
import com.dradador.shoppingguide.ui.widget.FloatButtonHelper;
import com.dradador.shoppingguide.ui.widget.LoadStateViews;

import java.util.Arrays;

/**
 * The home pick page: the picked goods, or the route of a push (jumpUrl), in the staggered grid.
 */
public class HomePickPresenter {

    /** A route with its params ("goods/list?cid=3") that a push asked for; empty for the picked goods. */
    public static String jumpUrl = "";

    private final HomePickView view;
    private FloatButtonHelper floatButton;
    private int total;

    public HomePickPresenter(HomePickView view) {
        this.view = view;
    }

    public void loadData() {
        loadByUrl(TextUtils.isEmpty(jumpUrl) ? "goods/list?pick=1" : jumpUrl);
    }

    /** Loads the goods of the route and params in url; a failure shows the error layout. */
    public void loadByUrl(final String url) {
        String[] parts = url.split("[?&=]");
        View error = ((View) view.getSwipeLayout().getParent()).findViewById(R.id.linear_net_error_reload);
        final LoadStateViews state = new LoadStateViews(null, error, view.getSwipeLayout());
        state.start(70002);
        ApiCall.run(ApiCall.api().fetchGoodsList(ApiCall.params(view.getHostActivity(), parts[0],
                Arrays.copyOfRange(parts, 1, parts.length))), new ApiCall.Callback<GoodsList>() {
            @Override
            public void onData(GoodsList goods) {
                state.done();
                GoodsAdapter adapter = new GoodsAdapter();
                adapter.setData(goods.getList());
                view.getRecyclerListView().setAdapter(adapter);
                total = goods.getTotal();
                updatePosition(1);
            }

            @Override
            public void onError(String msg) {
                state.fail(new Runnable() {
                    @Override
                    public void run() {
                        loadByUrl(url);
                    }
                });
            }
        });
    }

    /** Points the home float button at this list, showing position of the total. */
    public void updatePosition(int position) {
        view.getRecyclerListView().removeOnScrollListener(floatButton);
        floatButton = new FloatButtonHelper(view.getRecyclerListView(), view.getRelativeHeader(),
                view.getLinearFooter(), view.getTitleView(), view.getSubtitleView(), view.getLinearLayout());
        floatButton.setTotal(total);
        floatButton.setCurrent(position);
    }
}
