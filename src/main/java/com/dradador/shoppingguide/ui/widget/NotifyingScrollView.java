/*
 * Passes every scroll change of a vertical scroll view on to a single listener, set through a
 * setter. The listener gets the view itself with the new and the old scroll offsets. Until a
 * listener is set, or after null is set, the view scrolls like a plain scroll view.
 */
package com.dradador.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll changes to a listener.
 */
public class NotifyingScrollView extends ScrollView {

    /** Told each time the view scrolls. */
    public interface OnScrollChangedListener {
        /**
         * x and y are the new horizontal and vertical scroll offsets in pixels; oldx and oldy are
         * the previous ones.
         */
        void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    private OnScrollChangedListener onScrollChangedListener;

    public NotifyingScrollView(Context context) {
        super(context);
    }

    public NotifyingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        onScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base handling runs first, so the listener hears of the change only after the scroll
        // view has done its own work.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
