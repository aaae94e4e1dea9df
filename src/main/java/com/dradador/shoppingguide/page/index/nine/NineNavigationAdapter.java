/*
 * Binds a list of 9.9 navigation items to a recycler, one padded text view per item showing its
 * name. A click passes the item's id and name to IntentNavigator.jump with code 5.
 */
package com.dradador.shoppingguide.page.index.nine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradador.shoppingguide.model.NineHome;
import com.dradador.shoppingguide.util.common.DisplayUtil;
import com.dradador.shoppingguide.util.intent.IntentNavigator;

import java.util.List;

/**
 * The navigation items of the 9.9 tab, in a row: a click opens the gather list of the item.
 */
public class NineNavigationAdapter extends RecyclerView.Adapter<NineNavigationAdapter.Holder> {

    /**
     * Held as passed in; its size is the item count.
     */
    private final List<NineHome.Item> items;

    public NineNavigationAdapter(List<NineHome.Item> items) {
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The text view is the whole item view, so the holder needs no layout.
        TextView name = new TextView(parent.getContext());
        int padding = DisplayUtil.dp2px(12);
        name.setPadding(padding, padding, padding, padding);
        return new Holder(name);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final NineHome.Item item = items.get(position);
        holder.name.setText(item.getName());
        // The listener is set on every bind, so a recycled view opens the item of its new
        // position.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentNavigator.jump(v.getContext(), 5, item.getId(), item.getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {

        final TextView name;

        Holder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
