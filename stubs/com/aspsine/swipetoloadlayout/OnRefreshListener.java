// Stand-in for the SwipeToLoadLayout library (com.aspsine:swipetoloadlayout), which is not served.
package com.aspsine.swipetoloadlayout;

/** Called when the user pulls to refresh. */
public interface OnRefreshListener {

    /** The user asked for fresh data. */
    void onRefresh();
}
