/*
 * A tab drawn in code: a centred 14sp title with a 3dp bar on its left edge. setChecked keeps the
 * flag and the look together, switching the text colour, the background and the bar's visibility,
 * while isChecked and toggle read and flip the same flag.
 */
package com.dradador.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dradador.shoppingguide.page.index.category2.widget.verticaltablayout.CheckableTabLayout;

/**
 * One tab of a VerticalTabLayout: a title, highlighted with a left bar when checked.
 */
public class TabView extends CheckableTabLayout {

    /**
     * The checked colour is used for both the title and the bar.
     */
    private static final int COLOR_CHECKED = Color.parseColor("#FF3D3D");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");
    private static final int BACKGROUND_CHECKED = Color.WHITE;
    private static final int BACKGROUND_NORMAL = Color.parseColor("#F5F5F5");

    private final TextView titleView;
    private final View bar;
    private boolean checked;

    public TabView(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bar = new View(context);
        bar.setBackgroundColor(COLOR_CHECKED);
        // 3dp is turned into px with the display density; for example, density 3 gives a 9px bar.
        addView(bar, new LayoutParams((int) (3 * getResources().getDisplayMetrics().density),
                LayoutParams.MATCH_PARENT, Gravity.START));
        // Starts unchecked, so a new tab shows the normal look until it is selected.
        setChecked(false);
    }

    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public void setChecked(boolean checked) {
        // The flag is stored before the look changes, so isChecked always matches what is drawn.
        this.checked = checked;
        titleView.setTextColor(checked ? COLOR_CHECKED : COLOR_NORMAL);
        setBackgroundColor(checked ? BACKGROUND_CHECKED : BACKGROUND_NORMAL);
        bar.setVisibility(checked ? VISIBLE : INVISIBLE);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
