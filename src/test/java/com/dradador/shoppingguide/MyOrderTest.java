/*
 * Tests the my-orders screen under Robolectric against the local API server that TestSupport
 * starts before each test. openMyOrders logs user 1001 in, asks IntentNavigator for jump type 6
 * from a plain host activity, and launches the intent it recorded. showPage then waits for the
 * pager to get its tabs and for the chosen page to show a text. breakServer and serverBack switch
 * the base URL so that a load fails first and the reload succeeds. The tests check the tabs, order
 * rows, refresh, search entry, the two error paths and the orders saved on the device.
 */
package com.dradador.shoppingguide;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.page.point.MyOrderActivity;
import com.dradador.shoppingguide.page.point.MyOrderSearchActivity;
import com.dradador.shoppingguide.page.point.MyOrderListFragment;
import com.dradador.shoppingguide.page.point.bean.OrderBean;
import com.dradador.shoppingguide.ui.adapter.TitledFragmentPagerAdapter;
import com.dradador.shoppingguide.ui.widget.HackyViewPager;
import com.dradador.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dradador.shoppingguide.util.intent.IntentNavigator;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyOrderTest extends TestSupport {

    /**
     * Set by openMyOrders; null until a test calls it.
     */
    private MyOrderActivity activity;
    /**
     * Taken from the opened activity, so showPage works only after openMyOrders.
     */
    private HackyViewPager pager;

    /** Opens my orders as jump type 6 does, after logging user 1001 in. */
    private void openMyOrders() throws Exception {
        // Saved before the jump, so the screen opens with a logged-in user.
        saveUser("1001");
        Activity host = Robolectric.buildActivity(Activity.class).create().get();
        // jump only asks the host to start a screen; Robolectric records the intent on the host's
        // shadow, and the next line reads it back.
        IntentNavigator.jump(host, 6, "", null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // setup() runs the whole start-up, so the views exist before findViewById is called.
        activity = Robolectric.buildActivity(MyOrderActivity.class, intent).setup().get();
        pager = (HackyViewPager) activity.findViewById(R.id.viewpager);
    }

    /** Shows page i and waits until its list shows the text. */
    private View showPage(int i, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return pager.getAdapter() != null;
            }
        });
        pager.setCurrentItem(i, false);
        // The page's root view comes from the fragment that the adapter gives for index i.
        final View page = ((TitledFragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // texts skips views that are not visible, so the condition holds only once the
                // list actually shows the text.
                return texts(page).contains(text);
            }
        });
        return page;
    }

    @Test
    public void myOrdersShowTabsOrdersAndSearchEntry() throws Exception {
        openMyOrders();
        View page = showPage(0, "2019031500001");
        CustomTabLayout tabs = (CustomTabLayout) activity.findViewById(R.id.order_custom_tab);
        // Five tabs are expected; index 4 is the local-orders tab that
        // localPageShowsTheOrdersSavedOnTheDevice opens.
        assertEquals(5, tabs.getTabCount());
        assertEquals("已失效", tabs.getTitleView(3).getText().toString());
        assertEquals("本机订单", tabs.getTitleView(4).getText().toString());
        // The amount is shown with a ¥ prefix and two decimals.
        assertTrue(texts(page).containsAll(Arrays.asList("2019031500001", "已付款", "碎花连衣裙", "2019-03-15 10:12", "¥99.00")));

        final MyOrderListFragment first = (MyOrderListFragment) ((TitledFragmentPagerAdapter) pager.getAdapter()).getItem(0);
        first.getSwipeToLoadLayout().setRefreshing(true);
        first.onRefresh();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !first.getSwipeToLoadLayout().isRefreshing();
            }
        });
        // After the refresh the first tab holds four rows.
        assertEquals(4, first.getRecyclerView().getAdapter().getItemCount());

        activity.findViewById(R.id.tv_to_order_search).performClick();
        // A click only records the started intent, so the test checks the target class and not a
        // running screen.
        assertEquals(MyOrderSearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedTabsLoadShowsErrorAndReloadShowsTabs() throws Exception {
        // Broken before opening, so the tab load itself fails and the screen-level error layout
        // appears.
        breakServer();
        openMyOrders();
        View error = activity.findViewById(R.id.linear_net_error_reload);
        waitForVisible(error);
        // The server is restored before the click, so the reload succeeds.
        serverBack();
        error.findViewById(R.id.btn_net_error_reload).performClick();
        showPage(0, "2019031500001");
        assertFalse(error.getVisibility() == View.VISIBLE);
    }

    @Test
    public void failedListLoadShowsErrorAndReloadShowsOrdersOfTheTab() throws Exception {
        openMyOrders();
        showPage(0, "2019031500001");
        // Broken only after page 0 has loaded, so the tabs exist and only page 1's list load
        // fails; the error layout is looked up inside that page.
        breakServer();
        pager.setCurrentItem(1, false);
        final View page = ((TitledFragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        View error = page.findViewById(R.id.linear_net_error_reload);
        waitForVisible(error);
        serverBack();
        error.findViewById(R.id.btn_net_error_reload).performClick();
        // The reload fills page 1 with its own orders.
        showPage(1, "2019031500004");
        // A number expected only outside this tab must be absent from its list.
        assertFalse(texts(page).contains("2019031500002"));
    }

    @Test
    public void localPageShowsTheOrdersSavedOnTheDevice() throws Exception {
        // The order is stored on the device before the screen opens, so the local page finds it on
        // its first load. Status 3 is expected to show as the same text as the title of tab 3, and
        // the amount 149.00 to show as ¥149.00.
        new Gson().fromJson("{order_no:'2019031500003',title:'蓝牙耳机',amount:'149.00',status:3,time:'2019-03-12 21:05'}", OrderBean.class).save();
        openMyOrders();
        View page = showPage(4, "2019031500003");
        assertTrue(texts(page).containsAll(Arrays.asList("蓝牙耳机", "已失效", "¥149.00")));
    }
}
