/*
 * Tests the 9.9 tab of IndexActivity: its sub-tabs, top navigation, goods per tab, refresh, the
 * load error and reload, the navigation click that opens the gather list, and a push intent
 * delivered to the running activity. nineTab builds the activity, switches to the tab and returns
 * the fragment's view. The same controller is kept so that a test can reach the activity and send
 * it a new intent.
 */
package com.dradador.shoppingguide;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.aapush.bean.IntentDataBean;
import com.dradador.shoppingguide.page.index.aindex.IndexActivity;
import com.dradador.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.dradador.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.dradador.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NineTabTest extends TestSupport {

    /**
     * Set by nineTab; pushIntentOpensItsUrl uses it to deliver an intent to the already running
     * activity.
     */
    private ActivityController<IndexActivity> controller;

    /** IndexActivity on its 9.9 tab; returns the tab's view. */
    private View nineTab() {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        // Tab index 2 is the 9.9 tab.
        controller.get().showTab(2);
        return nineFragment().getView();
    }

    private IndexNineNewFragment nineFragment() {
        // The test relies on the 9.9 fragment being the second fragment in the manager's list; the
        // cast fails if that order changes.
        return (IndexNineNewFragment) controller.get().getSupportFragmentManager().getFragments().get(1);
    }


    @Test
    public void showsNavigationTabsAndGoodsOfEachTab() throws Exception {
        View tab = nineTab();
        waitForText(tab, "高腰半身裙");
        CustomTabLayout tabs = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        // Three sub-tabs and four navigation items are expected, and the total badge shows "4".
        assertEquals(3, tabs.getTabCount());
        assertEquals("19.9特惠", tabs.getTitleView(1).getText().toString());
        assertEquals(4, ((RecyclerView) tab.findViewById(R.id.recycler_nine_new_top_navigation)).getAdapter().getItemCount());
        assertEquals("4", ((TextView) tab.findViewById(R.id.tv_float_btn_num_total)).getText().toString());

        ((ViewPager) tab.findViewById(R.id.viewpager)).setCurrentItem(1);
        waitForText(tab, "牛仔连衣裙");

        final SwipeToLoadLayout swipe = (SwipeToLoadLayout) tab.findViewById(R.id.swipeToLoadLayout);
        swipe.setRefreshing(true);
        // Here refresh is driven on the fragment, unlike NineGatherTest, where the activity
        // handles it.
        nineFragment().onRefresh();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !swipe.isRefreshing();
            }
        });
        assertTrue(texts(tab).contains("牛仔连衣裙"));
    }

    @Test
    public void failedLoadShowsErrorAndReloadShowsTabs() throws Exception {
        // Broken before the activity is built, so the tab's first load fails.
        breakServer();
        View tab = nineTab();
        View error = tab.findViewById(R.id.linear_net_error_reload);
        waitForVisible(error);
        serverBack();
        tab.findViewById(R.id.btn_net_error_reload).performClick();
        waitForText(tab, "高腰半身裙");
        // The error layout is expected to be GONE, not just not visible.
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void navigationItemOpensGatherList() throws Exception {
        final View tab = nineTab();
        waitForText(tab, "居家");
        final RecyclerView navigation = (RecyclerView) tab.findViewById(R.id.recycler_nine_new_top_navigation);
        navigation.getChildAt(0).performClick();
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(NineGatherGoodsListActivity.class.getName(), started.getComponent().getClassName());
        // The title and tag extras match the keys and values that NineGatherTest opens the list
        // with.
        assertEquals("居家", started.getStringExtra("intent_title"));
        assertEquals("1", started.getStringExtra("intent_tag"));
    }

    @Test
    public void pushIntentOpensItsUrl() throws Exception {
        nineTab();
        IntentDataBean bean = new IntentDataBean();
        bean.setType(6);
        bean.setUrl("https://example.com/nine");
        // newIntent hands the intent to the running activity. The push source key and the bean of
        // type 6 are expected to make it open the bean's URL in a view intent rather than an
        // in-app screen.
        controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean));
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.com/nine", started.getDataString());
    }
}
