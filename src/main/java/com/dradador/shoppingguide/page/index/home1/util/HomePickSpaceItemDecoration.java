/*
 * Gives every card of a grid the same offset on all four sides, so neighbouring cards are
 * separated by the full space.
 */
package com.dradador.shoppingguide.page.index.home1.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dradador.shoppingguide.util.common.DisplayUtil;

/**
 * Even gaps of space dp between the cards of the pick grid.
 */
public class HomePickSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int half;

    public HomePickSpaceItemDecoration(Context context, int space) {
        // A half on each side adds up to the full gap between neighbours. Integer division drops
        // an odd pixel, so 5 px gives 2 per side.
        half = DisplayUtil.dp2px(space) / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(half, half, half, half);
    }
}
