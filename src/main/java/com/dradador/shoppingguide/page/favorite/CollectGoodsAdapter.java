package com.dradador.shoppingguide.page.favorite;

import android.view.View;
import android.widget.CheckBox;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.model.GoodsBean;
import com.dradador.shoppingguide.ui.adapter.GoodsAdapter;

import core.helper.CollectHelper;

/**
 * The favourites list: the shared goods item with its invalid mark and, while managing, a check box;
 * a tap on an item while managing checks or unchecks it.
 */
public class CollectGoodsAdapter extends GoodsAdapter {

    private final CollectHelper helper;
    private final Runnable onCheck;

    /** onCheck runs after a tap has changed the checks. */
    public CollectGoodsAdapter(CollectHelper helper, Runnable onCheck) {
        this.helper = helper;
        this.onCheck = onCheck;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        final GoodsBean item = goods.get(position);
        holder.itemView.findViewById(R.id.tv_goods_invalid).setVisibility(item.getInvalid() == 1 ? View.VISIBLE : View.GONE);
        CheckBox box = holder.itemView.findViewById(R.id.checkbox_goods_check);
        box.setVisibility(helper.isManaging() ? View.VISIBLE : View.GONE);
        box.setChecked(helper.isChecked(item));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (helper.isManaging()) {
                    helper.toggle(item);
                    onCheck.run();
                }
            }
        });
    }
}
