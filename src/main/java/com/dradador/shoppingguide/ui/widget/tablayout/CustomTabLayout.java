/*
 * Shows one text tab per page of a ViewPager in a horizontally scrolling row and keeps the two in
 * step both ways. A tab click sets the pager's current item. The pager's page-selected callback
 * then stores the position, restyles every tab and scrolls the chosen tab into view. setViewPager
 * must come before notifyDataSetChanged, because the rebuild reads the pager's adapter. The style
 * setters restyle the existing tabs at once.
 */
package com.dradador.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app668558.R;

/**
 * Scrollable row of text tabs, one per page of a ViewPager.
 */
public class CustomTabLayout extends HorizontalScrollView {

    /**
     * This layout is the scroll view's only child. Each tab is a TextView in it, at the index of
     * its page.
     */
    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    /**
     * The index of the tab styled as selected. It is set from the pager on every rebuild and on
     * every page change.
     */
    private int currentPosition;
    /**
     * Both sizes start at 14sp, so the selected tab differs only by colour until setTabTextSize is
     * called.
     */
    private float selectedTextSize = 14;
    private float normalTextSize = 14;
    private int scrollOffset;
    private int selectedColorRes = R.color.color_theme, normalColorRes = R.color.color_text;

    /**
     * The listener is kept in a field so that the same instance can be removed when another pager
     * is set.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            updateTabStyles();
            scrollToTab(position);
        }
    };

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Builds the tabs from the pager's adapter and follows its page changes. */
    public void setViewPager(ViewPager pager) {
        // Detaching from the old pager stops it from restyling or scrolling these tabs after the
        // switch.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        viewPager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager's adapter. */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager without an adapter gives an empty row instead of failing.
        int count = adapter == null ? 0 : adapter.getCount();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            final int position = i;
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click changes no style itself. When the page changes, pageListener does
                    // the restyling and the scrolling.
                    viewPager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The rebuilt tabs start with the pager's current page selected, which is not always the
        // first page.
        currentPosition = viewPager.getCurrentItem();
        updateTabStyles();
    }

    /** Text sizes in sp of the selected and of the other tabs. */
    public void setTabTextSize(float selectedSp, float normalSp) {
        selectedTextSize = selectedSp;
        normalTextSize = normalSp;
        updateTabStyles();
    }

    /** Text colour resources of the selected and of the other tabs. */
    public void setTabTextColor(int selectedColorRes, int normalColorRes) {
        this.selectedColorRes = selectedColorRes;
        this.normalColorRes = normalColorRes;
        updateTabStyles();
    }

    /** Distance in px kept left of the selected tab when it is scrolled into view. */
    public void setScrollOffset(int px) {
        scrollOffset = px;
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    public TextView getTitleView(int position) {
        return (TextView) tabsContainer.getChildAt(position);
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentPosition;
            // The colour fields hold resource ids, so they are resolved here on every restyle.
            tab.setTextColor(getResources().getColor(selected ? selectedColorRes : normalColorRes));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedTextSize : normalTextSize);
        }
    }

    private void scrollToTab(int position) {
        View tab = tabsContainer.getChildAt(position);
        // A position with no tab scrolls nothing.
        if (tab != null) {
            // The first tab scrolls the row back to its start. Any other tab puts its left edge
            // scrollOffset px from the left: a tab at 300px with an offset of 100 scrolls to 100.
            smoothScrollTo(position == 0 ? 0 : tab.getLeft() - scrollOffset, 0);
        }
    }
}
