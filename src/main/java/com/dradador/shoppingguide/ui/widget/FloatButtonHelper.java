/*
 * Registers itself as a scroll listener in the constructor, so the list drives it without further
 * calls. The owner only feeds in the total through setTotal. The scroll callbacks keep the current
 * count, and the visibility of the button, the counter and the to-top view, in step with the list.
 */
package com.dradador.shoppingguide.ui.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

/**
 * Drives a list's float button: shown once the list has scrolled past its first screen; while the
 * list scrolls it shows current/total (current = last visible position + 1, total = the server's
 * total), at rest the to-top button, which scrolls the list back to 0.
 */
public class FloatButtonHelper extends RecyclerView.OnScrollListener {

    private final View button, numLayout, toTop;
    private final TextView current, total;

    public FloatButtonHelper(final RecyclerView list, View button, View numLayout, TextView current,
                             TextView total, View toTop) {
        this.button = button;
        this.numLayout = numLayout;
        this.current = current;
        this.total = total;
        this.toTop = toTop;
        list.addOnScrollListener(this);
        // The listener captures the list, so the to-top view scrolls that same list; the button is
        // hidden at once.
        toTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.scrollToPosition(0);
                FloatButtonHelper.this.button.setVisibility(View.GONE);
            }
        });
    }

    public void setTotal(int count) {
        total.setText(String.valueOf(count));
    }

    public void setCurrent(int position) {
        current.setText(String.valueOf(position));
    }

    @Override
    public void onScrolled(RecyclerView list, int dx, int dy) {
        // Positions are zero-based, so a last visible item at 19 shows as 20.
        setCurrent(lastVisible(list.getLayoutManager()) + 1);
        // Shown once the scroll offset exceeds one list height, e.g. 1601 px scrolled in a 1600 px
        // tall list.
        button.setVisibility(list.computeVerticalScrollOffset() > list.getHeight() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onScrollStateChanged(RecyclerView list, int state) {
        boolean idle = state == RecyclerView.SCROLL_STATE_IDLE;
        numLayout.setVisibility(idle ? View.GONE : View.VISIBLE);
        toTop.setVisibility(idle ? View.VISIBLE : View.GONE);
    }

    private static int lastVisible(RecyclerView.LayoutManager manager) {
        if (manager instanceof StaggeredGridLayoutManager) {
            int last = 0;
            // Each span reports its own last visible item and the largest is kept, e.g. spans at
            // 17 and 18 give 18; passing null lets the manager allocate the array.
            for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        // Any other manager must be a LinearLayoutManager (GridLayoutManager extends it), or the
        // cast throws.
        return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
    }
}
