/*
 * My orders screen. loadData asks order/tabs, and showTabs makes one MyOrderListFragment per tab,
 * numbered by its position. It then appends a MyOrderListLocalFragment for the orders saved on the
 * device and binds pages and titles to the pager and the tab layout. LoadStateViews shows the
 * loading layout during the request and the error layout on failure; that layout's reload calls
 * loadData again. The search link in the title bar jumps with type 7.
 */
package com.dradador.shoppingguide.page.point;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.network.ApiCall;
import com.dradador.shoppingguide.page.point.bean.OrderTabBean;
import com.dradador.shoppingguide.ui.activity.base.BaseActivity;
import com.dradador.shoppingguide.ui.adapter.TitledFragmentPagerAdapter;
import com.dradador.shoppingguide.ui.widget.HackyViewPager;
import com.dradador.shoppingguide.ui.widget.LoadStateViews;
import com.dradador.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dradador.shoppingguide.util.intent.IntentNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * My orders: a page of the user's orders per tab of order/tabs, then the orders saved on this
 * device; the title bar leads to the order search.
 */
public class MyOrderActivity extends BaseActivity {

    private CustomTabLayout tabLayout;
    private HackyViewPager viewPager;
    private LoadStateViews states;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_top_title)).setText(R.string.my_order);
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        findViewById(R.id.tv_to_order_search).setOnClickListener(this);
        tabLayout = findViewById(R.id.order_custom_tab);
        viewPager = findViewById(R.id.viewpager);
        // This screen has no swipe layout, so null is passed for it.
        states = new LoadStateViews(findViewById(R.id.linear_loading), findViewById(R.id.linear_net_error_reload), null);
    }

    @Override
    protected void loadData() {
        // The loading state starts before the request so it covers the whole wait. The order
        // search uses the same code.
        states.start(70002);
        // The callback gets the states so it can end loading or show the error layout. reload is
        // what that layout's reload button runs.
        ApiCall.run(ApiCall.api().fetchOrderTabs(ApiCall.params(this, "order/tabs")), new LoadStateViews.Callback<List<OrderTabBean>>(states) {
            @Override
            protected void onLoaded(List<OrderTabBean> tabs) {
                showTabs(tabs);
            }

            @Override
            protected void reload() {
                loadData();
            }
        });
    }

    private void showTabs(List<OrderTabBean> tabs) {
        List<Fragment> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Page i gets index i and title i, so the page list and the title list stay aligned.
        for (int i = 0; i < tabs.size(); i++) {
            pages.add(MyOrderListFragment.newInstance(tabs.get(i), i, "my_order"));
            titles.add(tabs.get(i).getTabName());
        }
        // The local tab is built here with only a name, no id, and always comes last at index
        // tabs.size(). With 3 server tabs, pages 0 to 2 list server orders and page 3 lists saved
        // ones.
        OrderTabBean local = new OrderTabBean();
        local.setTabName(getString(R.string.order_local));
        pages.add(MyOrderListLocalFragment.newInstance(local, tabs.size(), "my_order"));
        titles.add(local.getTabName());
        // The pager gets its adapter before the tab layout is bound to it.
        viewPager.setAdapter(new TitledFragmentPagerAdapter(getSupportFragmentManager(), pages, titles));
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.tv_to_order_search:
                // Jump type 7 is handed to IntentNavigator with an empty value and no title.
                IntentNavigator.jump(this, 7, "", null);
                break;
        }
    }
}
