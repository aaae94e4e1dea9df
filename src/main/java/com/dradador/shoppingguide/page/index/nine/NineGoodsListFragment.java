package com.dradador.shoppingguide.page.index.nine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dradador.shoppingguide.model.GoodsList;
import com.dradador.shoppingguide.network.ApiCall;
import com.dradador.shoppingguide.ui.adapter.GoodsAdapter;
import com.dradador.shoppingguide.ui.fragment.base.BaseFragment;
import com.dradador.shoppingguide.ui.widget.FloatButtonHelper;
import com.dradador.shoppingguide.ui.widget.LoadStateViews;

/**
 * A goods page of the 9.9 tab: goods/list with nine = its tab's id, loaded when first shown, with
 * the tab's float button and its loading and error layouts.
 */
public class NineGoodsListFragment extends BaseFragment {

    private final GoodsAdapter adapter = new GoodsAdapter();
    private RecyclerView list;
    private FloatButtonHelper floatButton;
    private int total;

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
        list.setAdapter(adapter);
        rootView = list;
    }

    @Override
    protected void setupViews() {
        isPrepared = true;
        loadData();
    }

    /** The shown page drives the tab's float button; its first showing loads the goods. */
    @Override
    protected void loadData() {
        if (isVisible && isPrepared) {
            if (floatButton != null) {
                list.removeOnScrollListener(floatButton);
            }
            floatButton = new FloatButtonHelper(list, IndexNineNewFragment.getRelativeFloatBtn(),
                    IndexNineNewFragment.getLinearFloatBtnNum(), IndexNineNewFragment.getTvFloatBtnNumCurrent(),
                    IndexNineNewFragment.getTvFloatBtnNumTotal(), IndexNineNewFragment.getLinearFloatBtnToTop());
            floatButton.setTotal(total);
            if (adapter.getItemCount() == 0) {
                loadGoods(70002);
            }
        }
    }

    public void loadGoods(final int code) {
        IndexNineView host = (IndexNineView) getParentFragment();
        final LoadStateViews state = new LoadStateViews(host.getLoadingView(), host.getErrorReloadView(),
                host.getSwipeToLoadLayout());
        state.start(code);
        ApiCall.run(ApiCall.api().fetchGoodsList(ApiCall.params(getContext(), "goods/list", "nine",
                getArguments().getString("nine"))), new ApiCall.Callback<GoodsList>() {
            @Override
            public void onData(GoodsList data) {
                state.done();
                total = data.getTotal();
                floatButton.setTotal(total);
                adapter.setData(data.getList());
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
}
