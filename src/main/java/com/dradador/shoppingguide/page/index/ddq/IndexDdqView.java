/*
 * Contract IndexDdqNewFragment implements so its presenter can reach the tab background,
 * indicator, view pager, loading and error views, the host activity and a fragment manager.
 */
package com.dradador.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dradador.shoppingguide.ui.widget.HackyViewPager;
import com.dradador.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public interface IndexDdqView {

    LinearLayout getErrorLayout();

    Button getErrorButton();

    Activity getHostActivity();

    FragmentManager getFragManager();

    RelativeLayout getTabBackground();

    RecyclerIndicatorView getRecIndicator();

    HackyViewPager getViewPager();

    LinearLayout getLoadingLayout();

}
