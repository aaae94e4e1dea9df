// Stand-in for the SwipeToLoadLayout library (com.aspsine:swipetoloadlayout), which is not served;
// the support library's SwipeRefreshLayout does the pull-to-refresh.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/** Pull-to-refresh container around one scrolling child. */
public class SwipeToLoadLayout extends SwipeRefreshLayout {

    public SwipeToLoadLayout(Context context) {
        super(context);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Calls the listener when the user pulls to refresh (the library's listener, not the parent's). */
    public void setOnRefreshListener(final com.aspsine.swipetoloadlayout.OnRefreshListener listener) {
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }
        });
    }

    /** Allows or forbids the pull gesture. */
    public void setRefreshEnabled(boolean enabled) {
        setEnabled(enabled);
    }
}
