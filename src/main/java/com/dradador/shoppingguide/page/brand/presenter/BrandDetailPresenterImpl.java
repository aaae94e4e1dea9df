/*
 * Drives the brand detail screen: init reads the brand id and sets up the load-state views and the
 * list, and loadData fetches brand/detail and hands it to a goods adapter that puts a header row
 * above the goods. init must run before loadData, which needs the id and the state that init sets.
 * When a reload is asked for, loadData runs again with the same code.
 */
package com.dradador.shoppingguide.page.brand.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.model.BrandBean;
import com.dradador.shoppingguide.network.ApiCall;
import com.dradador.shoppingguide.page.brand.BrandDetailView;
import com.dradador.shoppingguide.ui.adapter.GoodsAdapter;
import com.dradador.shoppingguide.ui.widget.LoadStateViews;

/**
 * Logic of BrandDetailActivity: brand/detail for the intent's "intent_id", its name and
 * description as the list's first row, then its goods; the second title bar shows once the list
 * has scrolled.
 */
public class BrandDetailPresenterImpl implements BrandDetailPresenter {

    private final BrandDetailView view;
    private final BrandGoodsAdapter adapter = new BrandGoodsAdapter();
    private LoadStateViews state;
    private String id;

    public BrandDetailPresenterImpl(BrandDetailView view) {
        this.view = view;
    }

    @Override
    public void init() {
        // An intent without the extra gives -1, so the request then asks for id -1.
        id = String.valueOf(view.getActivity().getIntent().getIntExtra("intent_id", -1));
        state = new LoadStateViews(view.getLoadingLayout(), view.getErrorLayout(), view.getSwipeToLoadLayout());
        RecyclerView list = view.getRecyclerView();
        list.setLayoutManager(new LinearLayoutManager(view.getActivity()));
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView list, int dx, int dy) {
                // The offset is the pixels scrolled from the top, so the second title bar hides
                // again only when the list is back at the very top.
                view.getTitleBaseLayout().setVisibility(list.computeVerticalScrollOffset() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void loadData(final int code) {
        state.start(code);
        ApiCall.run(ApiCall.api().fetchBrandDetail(ApiCall.params(view.getActivity(), "brand/detail", "id", id)),
                new LoadStateViews.Callback<BrandBean>(state) {
                    @Override
                    protected void onLoaded(BrandBean brand) {
                        // The brand is set before setData so that any refresh setData brings
                        // already counts the header row.
                        adapter.brand = brand;
                        adapter.setData(brand.getGoods());
                    }

                    @Override
                    protected void reload() {
                        loadData(code);
                    }
                });
    }

    /** The goods adapter with the brand's name and description as its first row. */
    private static class BrandGoodsAdapter extends GoodsAdapter {

        private BrandBean brand;

        @Override
        public int getItemViewType(int position) {
            // Row 0 is the header, type 1; every other row is type 0 and uses the goods layout.
            return position == 0 ? 1 : 0;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == 1 ? new Holder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_brand, parent, false)) : super.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            if (position > 0) {
                // Goods rows are shifted by one, so row 3 binds goods item 2 of the list.
                super.onBindViewHolder(holder, position - 1);
                return;
            }
            ((TextView) holder.itemView.findViewById(R.id.tv_brand_name)).setText(brand.getName());
            ((TextView) holder.itemView.findViewById(R.id.tv_brand_desc)).setText(brand.getDesc());
        }

        @Override
        public int getItemCount() {
            // No rows until a brand has loaded, so no header shows over an empty screen; after
            // that the header plus each goods item, so 5 goods give 6 rows.
            return brand == null ? 0 : super.getItemCount() + 1;
        }
    }
}
