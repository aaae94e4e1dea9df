package com.dradador.shoppingguide.page.index.home1;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * View contract of HomePickNewFragment.
 */
public interface HomePickView {

    LinearLayout getLinearLayout();

    StaggeredGridLayoutManager getStaggeredLayoutManager();

    Activity getHostActivity();

    View getTopView();

    View getTopSecondView();

    View getTopThirdView();

    View getTopFourthView();

    View getBackgroundView();

    View getRecyclerView();

    View getTopFifthView();

    View getTopSixthView();

    RecyclerView getRecyclerListView();

    SwipeToLoadLayout getSwipeLayout();

    boolean isShowingTop();

    LinearLayout getLinearHeader();

    RelativeLayout getRelativeHeader();

    LinearLayout getLinearFooter();

    TextView getTitleView();

    TextView getSubtitleView();
}
