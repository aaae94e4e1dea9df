package com.dradador.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * RecyclerView that takes a drag only along its own scroll direction (nested lists keep theirs).
 */
public class BetterRecyclerView extends RecyclerView {

    private int scrollPointerId = -1;
    private int initialTouchX;
    private int initialTouchY;
    private int touchSlop;

    public BetterRecyclerView(Context context) {
        this(context, null);
    }

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);
        ViewConfiguration vc = ViewConfiguration.get(getContext());
        touchSlop = slopConstant == TOUCH_SLOP_PAGING ? vc.getScaledPagingTouchSlop() : vc.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
            int index = e.getActionIndex();
            scrollPointerId = e.getPointerId(index);
            initialTouchX = Math.round(e.getX(index));
            initialTouchY = Math.round(e.getY(index));
        } else if (action == MotionEvent.ACTION_MOVE && getLayoutManager() != null
                && getScrollState() != SCROLL_STATE_DRAGGING) {
            int index = e.findPointerIndex(scrollPointerId);
            if (index < 0) {
                return false;
            }
            int dx = Math.round(e.getX(index)) - initialTouchX;
            int dy = Math.round(e.getY(index)) - initialTouchY;
            boolean canScrollH = getLayoutManager().canScrollHorizontally();
            boolean canScrollV = getLayoutManager().canScrollVertically();
            boolean start = canScrollH && Math.abs(dx) > touchSlop && (canScrollV || Math.abs(dx) >= Math.abs(dy))
                    || canScrollV && Math.abs(dy) > touchSlop && (canScrollH || Math.abs(dy) >= Math.abs(dx));
            return start && super.onInterceptTouchEvent(e);
        }
        return super.onInterceptTouchEvent(e);
    }
}
