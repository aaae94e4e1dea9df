/*
 * Builds its view in code as a three-column RecyclerView over the CategoryLevel2 items of the
 * CategoryLevel2Base in its arguments. Each item's type sets both its span and its view type, so
 * one inflated layout is reshaped per type in onCreateViewHolder. Binding sets the title and a
 * click that hands the item's jump to IntentNavigator. Create it through newInstance, because
 * onCreateView reads the "category" argument that newInstance stores.
 */
package com.dradador.shoppingguide.page.index.category1;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.dradador.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.dradador.shoppingguide.util.common.DisplayUtil;
import com.dradador.shoppingguide.util.intent.IntentNavigator;

import java.util.List;

/**
 * A level-2 page of the category tab: the category's title, banner and sub-class icons in a grid;
 * a click follows the item's jump.
 */
public class CategoryLevel2Fragment extends Fragment {

    public static CategoryLevel2Fragment newInstance(CategoryLevel2Base category) {
        CategoryLevel2Fragment fragment = new CategoryLevel2Fragment();
        Bundle args = new Bundle();
        // Stored as a Serializable argument, so the page can be rebuilt from its arguments when
        // the fragment is recreated.
        args.putSerializable("category", category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is read once per view creation and captured by both the span lookup and the
        // adapter.
        final List<CategoryLevel2> items = ((CategoryLevel2Base) getArguments().getSerializable("category")).getCategoryLevel2();
        RecyclerView list = new RecyclerView(getContext());
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Icons (type 1) share a row three at a time, while the title and the banner take
                // a whole row. For example, types 4, 2, 1, 1, 1, 1 give four rows: the title, the
                // banner, three icons, then one icon.
                return items.get(position).getItem_type() == 1 ? 1 : 3;
            }
        });
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                // The item type also serves as the view type, so a holder made for one type is
                // reused only for that type.
                return items.get(position).getItem_type();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_level2, parent, false);
                View pic = view.findViewById(R.id.img_category_level2_pic);
                // Type 4 hides the picture; type 2 stretches it to full width and 90dp high and
                // hides the title; type 1 keeps the layout as inflated.
                if (viewType == 4) {
                    pic.setVisibility(View.GONE);
                } else if (viewType == 2) {
                    pic.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    pic.getLayoutParams().height = DisplayUtil.dp2px(90);
                    view.findViewById(R.id.tv_category_level2_title).setVisibility(View.GONE);
                }
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final CategoryLevel2 item = items.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_category_level2_title)).setText(item.getTitle());
                // A new listener is set on every bind, so a recycled holder jumps for its current
                // item.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentNavigator.jump(v.getContext(), item.getJump_type(), item.getJump_value(), item.getTitle());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        return list;
    }
}
