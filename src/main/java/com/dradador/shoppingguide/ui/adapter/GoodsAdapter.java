/*
 * Binds GoodsBean items to the item_goods layout for a RecyclerView. setData swaps the whole list
 * and redraws every row. The list is held by reference, not copied, so getData returns the very
 * object the adapter draws from.
 */
package com.dradador.shoppingguide.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.model.GoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The one adapter of every goods list: title, price, original price, coupon and sales of each
 * goods, its picture a plain placeholder.
 */
public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.Holder> {

    protected List<GoodsBean> goods = new ArrayList<>();

    public void setData(List<GoodsBean> goods) {
        // Passing null would make getItemCount throw, so callers hand over an empty list when
        // there are no goods.
        this.goods = goods;
        notifyDataSetChanged();
    }

    public List<GoodsBean> getData() {
        return goods;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        GoodsBean item = goods.get(position);
        holder.title.setText(item.getTitle());
        // Each field is turned into text by concatenation, e.g. a price of 9.9 reads ¥9.9, a
        // coupon of 5 reads 5元券 and sales of 120 read 已售120.
        holder.price.setText("¥" + item.getPrice());
        holder.orgPrice.setText("¥" + item.getOrg_price());
        holder.coupon.setText(item.getCoupon() + "元券");
        holder.sales.setText("已售" + item.getSales());
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    /**
     * Caches the five text views of one item layout, so binding a recycled row needs no further
     * lookups.
     */
    public static class Holder extends RecyclerView.ViewHolder {

        public final TextView title, price, orgPrice, coupon, sales;

        public Holder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_goods_title);
            price = view.findViewById(R.id.tv_goods_price);
            orgPrice = view.findViewById(R.id.tv_goods_org_price);
            coupon = view.findViewById(R.id.tv_goods_coupon);
            sales = view.findViewById(R.id.tv_goods_sales);
        }
    }
}
