/*
 * Robolectric tests for the half-fare screen, reached the way the app reaches it.
 * IntentNavigator.jump is called with type 4 from IndexActivity, the intent it started is taken
 * from the shadow, and HalfFareNewActivity is built with that intent. open then waits for the
 * three round tabs. The tests check the tab titles, the selected round, the back button, and the
 * goods with their total.
 */
package com.dradador.shoppingguide;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.page.halffare.HalfFareNewActivity;
import com.dradador.shoppingguide.page.index.aindex.IndexActivity;
import com.dradador.shoppingguide.ui.adapter.TitledFragmentPagerAdapter;
import com.dradador.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dradador.shoppingguide.util.intent.IntentNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HalfFareTest extends TestSupport {

    private HalfFareNewActivity activity;
    private ViewPager pager;

    /** Opens the half-fare screen through jump type 4 and waits for its round tabs. */
    private void open() throws Exception {
        IndexActivity index = Robolectric.setupActivity(IndexActivity.class);
        // jump starts the screen from index, so the started intent is read from index's shadow and
        // not created by hand.
        IntentNavigator.jump(index, 4, "", "");
        Intent intent = shadowOf(index).getNextStartedActivity();
        // The captured intent is passed to buildActivity, so the screen runs its full setup with
        // whatever extras jump put on it.
        activity = Robolectric.buildActivity(HalfFareNewActivity.class, intent).setup().get();
        pager = (ViewPager) activity.findViewById(R.id.viewpager);
        final CustomTabLayout tabs = activity.getTabLayout();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The fixture has three rounds, so three tabs means the rounds have loaded.
                return tabs.getTabCount() == 3;
            }
        });
    }

    private View page(int i) {
        return ((TitledFragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    private void waitForGoods(int i) throws Exception {
        final RecyclerView list = (RecyclerView) page(i).findViewById(R.id.swipe_target);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The adapter is null until the page has set up its list, so it is checked before
                // its count.
                return list.getAdapter() != null && list.getAdapter().getItemCount() == 6;
            }
        });
    }

    @Test
    public void jumpTypeFourOpensRoundTabsAndBackClosesIt() throws Exception {
        open();
        assertEquals("09:00", activity.getTabLayout().getTitleView(0).getText().toString());
        assertEquals("19:00", activity.getTabLayout().getTitleView(2).getText().toString());
        // The pager opens on the middle round, at index 1, not on the first tab.
        assertEquals(1, pager.getCurrentItem());
        activity.findViewById(R.id.linear_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void runningRoundShowsGoodsWithTheirTotal() throws Exception {
        open();
        waitForGoods(1);
        assertEquals("6", ((TextView) activity.findViewById(R.id.tv_float_btn_num_total)).getText().toString());
    }
}
