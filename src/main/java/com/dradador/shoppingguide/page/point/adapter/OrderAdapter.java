/*
 * RecyclerView adapter for orders. setData swaps in a new list and redraws every row. Each row
 * shows the order number, the title, the amount after a ¥ sign, a status label and the time. The
 * status label is taken from the order_status string array by index.
 */
package com.dradador.shoppingguide.page.point.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.page.point.bean.OrderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The order lists' adapter: order number, title, amount, status and time of each order.
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.Holder> {

    /**
     * Starts empty, so getItemCount is 0 before the first setData.
     */
    private List<OrderBean> orders = new ArrayList<>();

    public void setData(List<OrderBean> orders) {
        // The list is kept by reference, not copied, so a later change by the caller shows up in
        // the rows once they are redrawn.
        this.orders = orders;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        OrderBean item = orders.get(position);
        // The labels are read from the row's resources on every bind.
        String[] statuses = holder.itemView.getResources().getStringArray(R.array.order_status);
        holder.orderNo.setText(item.getOrder_no());
        holder.title.setText(item.getTitle());
        holder.amount.setText("¥" + item.getAmount());
        // A status past the array's end shows blank. With four labels, status 2 shows the third
        // label and status 4 shows an empty text.
        holder.status.setText(item.getStatus() < statuses.length ? statuses[item.getStatus()] : "");
        holder.time.setText(item.getTime());
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    static class Holder extends RecyclerView.ViewHolder {

        final TextView orderNo, title, amount, status, time;

        Holder(View view) {
            super(view);
            orderNo = view.findViewById(R.id.tv_order_no);
            title = view.findViewById(R.id.tv_order_title);
            amount = view.findViewById(R.id.tv_order_amount);
            status = view.findViewById(R.id.tv_order_status);
            time = view.findViewById(R.id.tv_order_time);
        }
    }
}
