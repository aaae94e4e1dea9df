/*
 * Feeds a VerticalTabLayout with the count and titles of the CategoryLevel1 list it holds, reading
 * the list afresh on each call.
 */
package com.dradador.shoppingguide.page.index.category1.adapter;

import android.content.Context;

import com.dradador.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.dradador.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;

import java.util.List;

/**
 * One level-1 tab per category.
 */
public class CategoryLevel1Adapter implements VerticalTabLayout.TabAdapter {

    /**
     * Kept by reference. VerticalTabLayout builds its tabs only in setTabAdapter, so later changes
     * to this list show only after that is called again.
     */
    private final List<CategoryLevel1> categories;

    public CategoryLevel1Adapter(Context context, List<CategoryLevel1> categories) {
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public String getTitle(int position) {
        return categories.get(position).getTitle();
    }
}
