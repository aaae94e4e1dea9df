/*
 * Builds four equal-width text tabs in code, one per order, and keeps the chosen index in
 * selected. LABELS and SORTS are parallel arrays, so tab i shows LABELS[i] and reports SORTS[i]. A
 * tap on another tab recolors the row and passes the new sort key to the listener. getSort lets a
 * caller read the current key at any time.
 */
package com.dradador.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of the goods list orders: 综合, 销量, 价格↑, 价格↓.
 */
public class GoodsListOrderByView extends LinearLayout {

    /** Told when the user picks another order. */
    public interface OnOrderChangeListener {
        void onOrderChange(String sort);
    }

    private static final String[] LABELS = {"综合", "销量", "价格↑", "价格↓"};
    /**
     * The first order sends an empty sort key, which is also what getSort returns while 综合 is
     * chosen.
     */
    private static final String[] SORTS = {"", "sales", "price_asc", "price_desc"};
    private static final int COLOR_SELECTED = Color.parseColor("#FF3D3D");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    private int selected;
    private OnOrderChangeListener onOrderChangeListener;

    public GoodsListOrderByView(Context context) {
        this(context, null);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Converts 10 dp to pixels, e.g. 20 px at a density of 2.0; the cast drops any fraction.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < LABELS.length; i++) {
            final int index = i;
            TextView item = new TextView(context);
            item.setText(LABELS[i]);
            item.setGravity(Gravity.CENTER);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setPadding(0, padding, 0, padding);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the tab that is already chosen does nothing, so the listener hears
                    // only real changes.
                    if (index != selected) {
                        select(index);
                        if (onOrderChangeListener != null) {
                            onOrderChangeListener.onOrderChange(SORTS[index]);
                        }
                    }
                }
            });
            // A width of 0 with weight 1 gives the four tabs equal shares of the row.
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Starts on the first tab without calling the listener, which is not set yet in any case.
        select(0);
    }

    /** The chosen order: "", "sales", "price_asc" or "price_desc". */
    public String getSort() {
        return SORTS[selected];
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener) {
        onOrderChangeListener = listener;
    }

    private void select(int index) {
        selected = index;
        // Recolors every child, so only the chosen tab shows the selected color; every child must
        // be one of the TextViews added above.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == index ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }
}
