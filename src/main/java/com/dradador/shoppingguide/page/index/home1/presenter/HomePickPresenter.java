package com.dradador.shoppingguide.page.index.home1.presenter;

import android.text.TextUtils;
import android.view.View;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.page.index.home1.HomePickView;
import com.dradador.shoppingguide.ui.adapter.GoodsListLoader;
import com.dradador.shoppingguide.ui.widget.LoadStateViews;

import java.util.Arrays;

/**
 * The home pick page: the picked goods, or the route of a push (jumpUrl), in the staggered grid.
 */
public class HomePickPresenter {

    /** A route with its params ("goods/list?cid=3") that a push asked for; empty for the picked goods. */
    public static String jumpUrl = "";

    private final HomePickView view;
    private final GoodsListLoader goods = new GoodsListLoader();

    public HomePickPresenter(HomePickView view) {
        this.view = view;
    }

    public void loadData() {
        loadByUrl(TextUtils.isEmpty(jumpUrl) ? "goods/list?pick=1" : jumpUrl);
    }

    /** Loads the goods of the route and params in url; a failure shows the error layout. */
    public void loadByUrl(String url) {
        String[] parts = url.split("[?&=]");
        View error = ((View) view.getSwipeLayout().getParent()).findViewById(R.id.linear_net_error_reload);
        goods.attach(view.getRecyclerListView(), new LoadStateViews(null, error, view.getSwipeLayout()), null);
        goods.load(view.getHostActivity(), 70002, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
    }

    /** Points the home float button at this list, showing position of the total. */
    public void updatePosition(int position) {
        goods.pointFloatButton(view.getRecyclerListView(), view.getFloatBtn(), view.getFloatBtnNum(),
                view.getFloatBtnNumCurrent(), view.getFloatBtnNumTotal(), view.getFloatBtnToTop(), position);
    }
}
