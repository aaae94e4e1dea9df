/*
 * Binds a list of BrandBean to item_brand rows for the brand list pages; BrandListLoader creates
 * it, and setData swaps in each loaded list and redraws every row.
 */
package com.dradador.shoppingguide.page.brand.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.model.BrandBean;
import com.dradador.shoppingguide.page.brand.BrandDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The brands of a brand list page (name, description); a click opens BrandDetailActivity with the
 * brand's id under "intent_id".
 */
public class BrandAdapter extends RecyclerView.Adapter<BrandAdapter.Holder> {

    /**
     * Starts empty, so getItemCount is zero before the first load; setData keeps the list it is
     * given rather than a copy.
     */
    private List<BrandBean> brands = new ArrayList<>();

    public void setData(List<BrandBean> brands) {
        this.brands = brands;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final BrandBean brand = brands.get(position);
        holder.name.setText(brand.getName());
        holder.desc.setText(brand.getDesc());
        // A new listener is set on every bind because views are recycled; the final brand captured
        // here is the row's current brand, so a click opens the brand now shown rather than one
        // the view showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is put as an int extra, which BrandDetailPresenterImpl reads back with
                // getIntExtra and a default of -1.
                v.getContext().startActivity(new Intent(v.getContext(), BrandDetailActivity.class)
                        .putExtra("intent_id", brand.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {

        /**
         * Looked up once per holder, so binds don't search the view tree.
         */
        final TextView name, desc;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_brand_name);
            desc = view.findViewById(R.id.tv_brand_desc);
        }
    }
}
