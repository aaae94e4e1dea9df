/*
 * Lists the views of the home tab that its logic drives. These are the search hint, the signed and
 * not-signed entries, the category pager with its tab layout and pop-up grid, the floating ad, and
 * the error layout. It also gives the host activity and fragment.
 */
package com.dradador.shoppingguide.page.index.home1;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dradador.shoppingguide.ui.widget.HackyViewPager;
import com.dradador.shoppingguide.ui.widget.MyGridView;
import com.dradador.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * View contract of IndexHomeNewFragment.
 */
public interface IndexHomeView {

    TextView getSearchRecommendView();

    RelativeLayout getSignRelativeView();

    LinearLayout getNotSignView();

    LinearLayout getSignLinearView();

    LinearLayout getStrategyBtnView();

    LinearLayout getErrorReloadLayout();

    LinearLayout getDragFloatView();

    LinearLayout getFloatCloseView();

    ImageView getFloatContentView();

    HackyViewPager getHomeViewPager();

    CustomTabLayout getTabLayout();

    MyGridView getCategoryGrid();

    View getPlaceholderView();

    View getMsgPointView();

    LinearLayout getStrategyContainer();

    Activity getHostActivity();

    /**
     * Its child fragment manager holds the home pager's pages.
     */
    Fragment getSupportFragment();
}
