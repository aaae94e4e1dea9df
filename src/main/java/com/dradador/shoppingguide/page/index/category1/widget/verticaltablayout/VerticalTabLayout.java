/*
 * A ScrollView around one vertical LinearLayout of TabViews built from a TabAdapter. setTabAdapter
 * rebuilds all tabs and checks the first, and each tab's click goes to onTabClick. onTabClick
 * either reports a reselect or checks the new tab and then reports the selection. selectedPosition
 * is the one record of the checked tab and is shared by setTabSelected and onTabClick.
 * setTabHeight changes the tabs that already exist as well as those built later.
 */
package com.dradador.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Vertical, scrollable column of TabViews, one checked at a time.
 */
public class VerticalTabLayout extends ScrollView {

    /** Gives the number of tabs and their titles. */
    public interface TabAdapter {
        int getCount();

        String getTitle(int position);
    }

    /** Told when the user clicks a tab. */
    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }

    private final LinearLayout tabContainer;
    /**
     * WRAP_CONTENT until setTabHeight is called; each new tab takes the value current when it is
     * built.
     */
    private int tabHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * -1 means no tab is checked, so the first click on any tab counts as a selection.
     */
    private int selectedPosition = -1;
    private OnTabSelectedListener onTabSelectedListener;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.VERTICAL);
        addView(tabContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Height of each tab in px. */
    public void setTabHeight(int px) {
        tabHeight = px;
        // Existing tabs are resized in place; the requestLayout below makes the change show.
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            tabContainer.getChildAt(i).getLayoutParams().height = px;
        }
        tabContainer.requestLayout();
    }

    /** Builds one tab per adapter item and checks the first. */
    public void setTabAdapter(TabAdapter adapter) {
        tabContainer.removeAllViews();
        // Stays -1 when the adapter is empty, because no tab is then checked below.
        selectedPosition = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each listener captures its own tab's index.
            final int position = i;
            TabView tab = new TabView(getContext());
            tab.getTitleView().setText(adapter.getTitle(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            tabContainer.addView(tab, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, tabHeight));
        }
        // With an empty adapter no tab is checked, and getTabAt(0) would return null.
        if (adapter.getCount() > 0) {
            setTabSelected(0);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        onTabSelectedListener = listener;
    }

    /** Checks the tab at position and scrolls it into view, without telling the listener. */
    public void setTabSelected(int position) {
        selectedPosition = position;
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            // When the position is in range, exactly one tab ends up checked.
            getTabAt(i).setChecked(i == position);
        }
        TabView tab = getTabAt(position);
        // Centres the tab in the view. For example, a tab top of 400, tab height of 100 and view
        // height of 600 scroll to 400 - 250 = 150.
        smoothScrollTo(0, tab.getTop() - (getHeight() - tab.getHeight()) / 2);
    }

    public TabView getTabAt(int position) {
        // Returns null for a position outside the tabs, as ViewGroup.getChildAt does.
        return (TabView) tabContainer.getChildAt(position);
    }

    public int getTabCount() {
        return tabContainer.getChildCount();
    }

    private void onTabClick(int position) {
        TabView tab = getTabAt(position);
        // Clicking the checked tab changes nothing and only reports a reselect.
        if (position == selectedPosition) {
            if (onTabSelectedListener != null) {
                onTabSelectedListener.onTabReselected(tab, position);
            }
            return;
        }
        // The tab is checked before the listener is called, so the listener already sees it
        // checked.
        setTabSelected(position);
        if (onTabSelectedListener != null) {
            onTabSelectedListener.onTabSelected(tab, position);
        }
    }
}
