/*
 * Loads the half-fare rounds and builds one goods-list page per round, with the tabs following the
 * pager. initView finds the views and must run before initData, which uses the load-state views
 * and the pager that initView sets. initView also stores the float button's parts in static
 * fields, which the static getters hand out to code that holds no reference to the activity. On
 * success, showRounds fills the pager and selects a round. The activity also serves as
 * HalfFareActivityViews, giving others its pager, tab layout, title bar and error views.
 */
package com.dradador.shoppingguide.page.halffare;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.model.RushBuyRoundBean;
import com.dradador.shoppingguide.network.ApiCall;
import com.dradador.shoppingguide.ui.activity.base.BaseFgActivity;
import com.dradador.shoppingguide.ui.adapter.TitledFragmentPagerAdapter;
import com.dradador.shoppingguide.ui.widget.HackyViewPager;
import com.dradador.shoppingguide.ui.widget.LoadStateViews;
import com.dradador.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The half-fare screen: its rounds as tabs over a pager of their goods lists, the running round selected.
 */
public class HalfFareNewActivity extends BaseFgActivity implements HalfFareActivityViews {

    /**
     * Static, so the getters reach them without an instance; they hold the views of the last
     * activity whose initView ran.
     */
    private static RelativeLayout floatBtnLayout;
    private static LinearLayout floatNumLayout, floatToTopLayout;
    private static TextView floatNumCurrentText, floatNumTotalText;

    private HackyViewPager viewPager;
    private CustomTabLayout tabLayout;
    private LoadStateViews states;

    /** The float button. */
    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    /** The float button's number area. */
    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    /** The float button's current number. */
    public static TextView getFloatNumCurrentText() {
        return floatNumCurrentText;
    }

    /** The float button's total. */
    public static TextView getFloatNumTotalText() {
        return floatNumTotalText;
    }

    /** The float button's to-top area. */
    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_half_fare;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.custom_smart_text_tab);
        floatBtnLayout = findViewById(R.id.relative_float_btn);
        floatNumLayout = findViewById(R.id.linear_float_btn_num);
        floatNumCurrentText = findViewById(R.id.tv_float_btn_num_current);
        floatNumTotalText = findViewById(R.id.tv_float_btn_num_total);
        floatToTopLayout = findViewById(R.id.linear_float_btn_to_top);
        // This screen has no swipe layout, so the third view is null.
        states = new LoadStateViews(findViewById(R.id.linear_loading), getErrorReloadLayout(), null);
        // The activity is its own listener, and onClick reacts only to this back area.
        findViewById(R.id.linear_left_back).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // 70002 is the load code passed to the state; reload calls initData again, which starts
        // with the same code.
        states.start(70002);
        ApiCall.run(ApiCall.api().fetchHalfFareRounds(ApiCall.params(this, "halffare/rounds")),
                new LoadStateViews.Callback<List<RushBuyRoundBean>>(states) {
                    @Override
                    protected void onLoaded(List<RushBuyRoundBean> rounds) {
                        showRounds(rounds);
                    }

                    @Override
                    protected void reload() {
                        initData();
                    }
                });
    }

    private void showRounds(List<RushBuyRoundBean> rounds) {
        List<String> titles = new ArrayList<>();
        List<Fragment> pages = new ArrayList<>();
        // Starts at the first round, and the last round with status 1 wins. For statuses 2, 1, 1
        // page 2 is selected; with no status 1 at all, page 0 is selected.
        int selected = 0;
        for (int i = 0; i < rounds.size(); i++) {
            titles.add(rounds.get(i).getRound_show());
            // Each page gets its round and its index in the list.
            pages.add(HalfFareNewGoodsListFragment.newInstance(rounds.get(i), i, null));
            if (rounds.get(i).getStatus() == 1) {
                selected = i;
            }
        }
        viewPager.setAdapter(new TitledFragmentPagerAdapter(getSupportFragmentManager(), pages, titles));
        // false jumps to the page without the slide animation.
        viewPager.setCurrentItem(selected, false);
        // Bound last, once the pager has its pages and its current item.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_left_back) {
            finish();
        }
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public BaseFgActivity getBaseActivity() {
        return this;
    }

    /** The tab frame. */
    @Override
    public LinearLayout getTabFrame() {
        // Looked up on each call rather than kept in a field.
        return findViewById(R.id.tab);
    }

    /** The error layout. */
    @Override
    public LinearLayout getErrorReloadLayout() {
        // Looked up on each call; initView also passes it to the load-state views.
        return findViewById(R.id.linear_net_error_reload);
    }

    /** The error layout's reload button. */
    @Override
    public Button getErrorReloadButton() {
        return findViewById(R.id.btn_net_error_reload);
    }

    /** The title bar. */
    @Override
    public RelativeLayout getTitleBar() {
        return findViewById(R.id.relative_title);
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }
}
