/*
 * Robolectric tests for the rush-buy tab of IndexActivity: a row of rounds in a
 * RecyclerIndicatorView drives a ViewPager with one page per round. openTab stores the tab's view,
 * the pager and the indicator in fields, and waitForRounds blocks until the fixture's four rounds
 * are listed. The tests check which round starts selected, that tapping a round turns the pager,
 * the goods of the running round against an empty round, and the error view with its
 * network-settings link and reload.
 */
package com.dradador.shoppingguide;

import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.page.index.aindex.IndexActivity;
import com.dradador.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.dradador.shoppingguide.ui.adapter.TitledFragmentPagerAdapter;
import com.dradador.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DdqTabTest extends TestSupport {

    private IndexActivity activity;
    private View tab;
    private ViewPager pager;
    private RecyclerIndicatorView indicator;

    /** Shows the rush-buy tab of IndexActivity. */
    private void openTab() {
        activity = Robolectric.setupActivity(IndexActivity.class);
        activity.showTab(3);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexDdqNewFragment) {
                // This holds the fragment's root view, not the fragment, because the tests only
                // look things up inside it.
                tab = f.getView();
            }
        }
        pager = (ViewPager) tab.findViewById(R.id.viewpager);
        indicator = (RecyclerIndicatorView) tab.findViewById(R.id.recycler_indicator);
    }

    private void waitForRounds() throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The fixture returns four rounds, so a count of 4 means the indicator's adapter
                // has its data.
                return indicator.getAdapter().getItemCount() == 4;
            }
        });
    }

    private View page(int i) {
        // getView is null until the page's fragment has built its view, so callers only use pages
        // the pager has created.
        return ((TitledFragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    @Test
    public void roundsShowWithRunningOneMarkedAndClickTurnsPager() throws Exception {
        openTab();
        waitForRounds();
        // The round at index 1 starts selected, and the pager opens on the same index.
        assertEquals(1, indicator.getSelectedPosition());
        assertEquals(1, pager.getCurrentItem());
        // The pager is checked straight after the click with no idling, so the tap turns it
        // synchronously.
        indicator.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void runningRoundShowsGoodsAndEmptyRoundShowsEmptyLayout() throws Exception {
        openTab();
        waitForRounds();
        final RecyclerView list = (RecyclerView) page(1).findViewById(R.id.swipe_target);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() == 6;
            }
        });
        // The floating total shows the running round's goods count, 6, the same as its list.
        assertEquals("6", ((TextView) tab.findViewById(R.id.tv_float_btn_num_total)).getText().toString());
        pager.setCurrentItem(3);
        // The round at index 3 has no goods, so its page shows the empty layout and not a list.
        waitForVisible(page(3).findViewById(R.id.relative_empty_base));
    }

    @Test
    public void roundTwoPlacesAwayShowsItsGoodsWhenTappedAgain() throws Exception {
        openTab();
        waitForRounds();
        indicator.findViewHolderForAdapterPosition(3).itemView.performClick();
        // the frames that end the pager's smooth scroll: round 1's page loses its view
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // computeScroll is called twice between idles so the pager's smooth scroll reaches its end
        // inside the test.
        pager.computeScroll();
        pager.computeScroll();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        indicator.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The page and list are looked up on each poll because round 1's page builds a new
                // view when it comes back, and its adapter stays null until that view is set up.
                RecyclerView list = (RecyclerView) page(1).findViewById(R.id.swipe_target);
                return list.getAdapter() != null && list.getAdapter().getItemCount() == 6;
            }
        });
    }

    @Test
    public void failedRoundsLoadShowsErrorAndReloadShowsRounds() throws Exception {
        breakServer();
        openTab();
        View error = tab.findViewById(R.id.linear_net_error_reload);
        waitForVisible(error);
        // The settings link starts the system wireless-settings screen, which is checked by its
        // action.
        tab.findViewById(R.id.tv_net_error_go_net_setting).performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        serverBack();
        tab.findViewById(R.id.btn_net_error_reload).performClick();
        waitForRounds();
        assertEquals(View.GONE, error.getVisibility());
    }
}
