/*
 * Gives the category pager a new CategoryLevel2Fragment for each position from its
 * CategoryLevel2Base list; as a FragmentStatePagerAdapter it saves and destroys pages that move
 * out of range.
 */
package com.dradador.shoppingguide.page.index.category1.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dradador.shoppingguide.page.index.category1.CategoryLevel2Fragment;
import com.dradador.shoppingguide.page.index.category1.bean.CategoryLevel2Base;

import java.util.List;

/**
 * One page per category of the category tab.
 */
public class CategoryLevel2PagerAdapter extends FragmentStatePagerAdapter {

    private List<CategoryLevel2Base> categories;

    public CategoryLevel2PagerAdapter(FragmentManager fm, List<CategoryLevel2Base> categories) {
        super(fm);
        this.categories = categories;
    }

    /**
     * notifyDataSetChanged updates the count, but pages already created keep the category they
     * were built with.
     */
    public void updateData(List<CategoryLevel2Base> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh fragment per call, carrying the category as its argument.
        return CategoryLevel2Fragment.newInstance(categories.get(position));
    }

    @Override
    public int getCount() {
        return categories.size();
    }
}
