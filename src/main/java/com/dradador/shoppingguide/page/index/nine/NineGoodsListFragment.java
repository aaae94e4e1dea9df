/*
 * Shows one 9.9 tab's goods in a plain vertical list built in code. Once its views are set up, it
 * binds a GoodsListLoader to the list and to the parent fragment's loading, error and swipe
 * layouts, marks itself prepared and calls loadData. loadData acts only while the page is both
 * visible and prepared. It fetches only when the list is empty.
 */
package com.dradador.shoppingguide.page.index.nine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dradador.shoppingguide.ui.adapter.GoodsListLoader;
import com.dradador.shoppingguide.ui.fragment.base.BaseFragment;
import com.dradador.shoppingguide.ui.widget.LoadStateViews;

/**
 * A goods page of the 9.9 tab: goods/list with nine = its tab's id, loaded when first shown, with
 * the tab's float button and its loading and error layouts.
 */
public class NineGoodsListFragment extends BaseFragment {

    private final GoodsListLoader goods = new GoodsListLoader();
    private RecyclerView list;

    public static NineGoodsListFragment newInstance(String nineId) {
        Bundle bundle = new Bundle();
        bundle.putString("nine", nineId);
        NineGoodsListFragment fragment = new NineGoodsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        rootView = list;
    }

    @Override
    protected void setupViews() {
        // The cast requires the page to be hosted inside a fragment that implements IndexNineView.
        IndexNineView host = (IndexNineView) getParentFragment();
        goods.attach(list, new LoadStateViews(host.getLoadingView(), host.getErrorReloadView(),
                host.getSwipeToLoadLayout()), null);
        // Set before loadData so that its prepared check can pass.
        isPrepared = true;
        loadData();
    }

    /** The shown page drives the tab's float button; its first showing loads the goods. */
    @Override
    protected void loadData() {
        if (isVisible && isPrepared) {
            // Position 1 is passed here, the same for every page of the tab.
            goods.pointFloatButton(list, IndexNineNewFragment.getRelativeFloatBtn(),
                    IndexNineNewFragment.getLinearFloatBtnNum(), IndexNineNewFragment.getTvFloatBtnNumCurrent(),
                    IndexNineNewFragment.getTvFloatBtnNumTotal(), IndexNineNewFragment.getLinearFloatBtnToTop(), 1);
            // Only an empty list is fetched, so returning to a loaded page keeps its goods without
            // a new request.
            if (list.getAdapter().getItemCount() == 0) {
                loadGoods(70002);
            }
        }
    }

    public void loadGoods(int code) {
        // The id given to newInstance goes out as the nine param.
        goods.load(getContext(), code, "goods/list", "nine", getArguments().getString("nine"));
    }
}
