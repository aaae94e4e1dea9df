/*
 * Robolectric tests of the brand list and brand detail screens. They cover the tab row and its
 * pages, failure and reload, the float button's total, and item clicks. The list tests open the
 * brand screen through IntentNavigator's jump type 3, so the jump table is exercised as well. The
 * detail tests build BrandDetailActivity straight from an intent_id extra. Loading is
 * asynchronous, so every check first polls with the waitFor helpers. The tests expect loads to
 * fail after breakServer and to succeed again after serverBack.
 */
package com.dradador.shoppingguide;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.page.brand.BrandActivity;
import com.dradador.shoppingguide.page.brand.BrandCategoryListFragment;
import com.dradador.shoppingguide.page.brand.BrandDetailActivity;
import com.dradador.shoppingguide.util.intent.IntentNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrandTest extends TestSupport {

    /** Opens the brand screen the way the app does: jump type 3 (from a host that is never created). */
    private BrandActivity openBrands() {
        // The host is only built, never created. It serves as the Context whose started intents
        // the shadow records.
        BrandActivity host = Robolectric.buildActivity(BrandActivity.class).get();
        IntentNavigator.jump(host, 3, "", "品牌");
        // The screen is built from exactly the intent that jump type 3 produced, including the
        // title extra 品牌.
        Intent intent = shadowOf(host).getNextStartedActivity();
        // setup runs the activity through create, start and resume before the checks.
        return Robolectric.buildActivity(BrandActivity.class, intent).setup().get();
    }

    private static View page(BrandActivity activity, int i) {
        // Casts the adapter to FragmentPagerAdapter and reads the view of the fragment that
        // getItem(i) returns.
        return ((FragmentPagerAdapter) activity.getViewPager().getAdapter()).getItem(i).getView();
    }


    /** Waits for the pager's page i to show text; the pager gets its pages once the tabs have come. */
    private static void waitForPage(final BrandActivity activity, int i, String text) throws Exception {
        // The pager's adapter is checked first, because page() reads through it.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.getViewPager().getAdapter() != null;
            }
        });
        waitForText(page(activity, i), text);
    }

    @Test
    public void tabsShowPickedBrandsFirstAndBackCloses() throws Exception {
        // The picked tab comes first: four tabs from 精选 to 数码. The first page's list shows the
        // three names at its text indexes 0, 2 and 4.
        BrandActivity activity = openBrands();
        waitForPage(activity, 0, "花语");
        assertEquals(4, activity.getTabLayout().getTabCount());
        assertEquals("精选", activity.getTabLayout().getTitleView(0).getText().toString());
        assertEquals("数码", activity.getTabLayout().getTitleView(3).getText().toString());
        List<String> shown = texts(((RecyclerView) page(activity, 0).findViewById(R.id.swipe_target)));
        assertEquals(Arrays.asList("花语", "墨客", "极客"), Arrays.asList(shown.get(0), shown.get(2), shown.get(4)));
        // The back button finishes the screen.
        activity.findViewById(R.id.linear_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedTabsLoadShowsErrorAndReloadShowsTabs() throws Exception {
        breakServer();
        BrandActivity activity = openBrands();
        // The second screen is ignored. Only the first screen's error and reload are checked.
        openBrands(); // a second brand screen open at the same time
        waitForVisible(activity.getLinearErrorReload());
        serverBack();
        // Reload only works here because the server is back before the click.
        activity.getBtnErrorReload().performClick();
        waitForPage(activity, 0, "极客");
        // This counts the pager found by its layout id, so the id must name the pager that
        // getViewPager returns.
        assertEquals(4, ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals(View.GONE, activity.getLinearErrorReload().getVisibility());
    }

    @Test
    public void categoryPageShowsItsBrandsAndRefreshFailureOffersReload() throws Exception {
        BrandActivity activity = openBrands();
        waitForPage(activity, 0, "花语");
        activity.getTabLayout().getTitleView(3).performClick();
        View page = page(activity, 3);
        waitForText(page, "声悦");
        assertTrue(texts(page).contains("极客"));
        // The server breaks only after the page has shown its brands. The failure therefore comes
        // from the refresh that the next line calls directly on the page's fragment.
        breakServer();
        ((BrandCategoryListFragment) ((FragmentPagerAdapter) activity.getViewPager().getAdapter()).getItem(3)).onRefresh();
        // The error view lives inside the category page, not on the activity.
        View error = page.findViewById(R.id.linear_net_error_reload);
        waitForVisible(error);
        serverBack();
        page.findViewById(R.id.btn_net_error_reload).performClick();
        // The anonymous Callable uses error, so error must stay effectively final.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return error.getVisibility() == View.GONE;
            }
        });
    }

    @Test
    public void floatButtonTotalFollowsTheShownPage() throws Exception {
        BrandActivity activity = openBrands();
        waitForPage(activity, 0, "花语");
        TextView total = (TextView) activity.findViewById(R.id.tv_float_btn_num_total);
        // The float button shows the brand count of the page on screen: 3 on the picked page and 2
        // on the fourth.
        assertEquals("3", total.getText().toString());
        activity.getTabLayout().getTitleView(3).performClick();
        waitForText(page(activity, 3), "声悦");
        assertEquals("2", total.getText().toString());
        activity.getTabLayout().getTitleView(0).performClick();
        // There is no wait here, because the first page is already loaded and its total applies at
        // once.
        assertEquals("3", total.getText().toString());
    }

    @Test
    public void brandItemOpensDetailWithItsId() throws Exception {
        BrandActivity activity = openBrands();
        // The test waits for 墨客, then clicks the list's second child. That child must open the
        // detail screen with brand id 3.
        waitForPage(activity, 0, "墨客");
        ((RecyclerView) page(activity, 0).findViewById(R.id.swipe_target)).getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrandDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the assertion.
        assertEquals(3, intent.getIntExtra("intent_id", -1));
    }

    @Test
    public void detailShowsBrandThenGoodsAndTitleBarOnScroll() throws Exception {
        // The detail screen is built from an intent that carries only intent_id 4.
        BrandDetailActivity activity = Robolectric.buildActivity(BrandDetailActivity.class,
                new Intent().putExtra("intent_id", 4)).setup().get();
        RecyclerView list = activity.getRecyclerView();
        waitForText(list, "极客");
        List<String> shown = texts(list);
        // The third text is a goods title, so the brand comes before its goods.
        assertEquals("蓝牙耳机", shown.get(2));
        // The title bar is hidden at the top of the list and is expected to show after a 200px
        // scroll.
        assertEquals(View.GONE, activity.getTitleBaseLayout().getVisibility());
        list.scrollBy(0, 200);
        assertEquals(View.VISIBLE, activity.getTitleBaseLayout().getVisibility());
        // The detail screen has its own back button id.
        activity.findViewById(R.id.linear_left_back1).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void detailOfUnknownBrandShowsError() throws Exception {
        // Id 9 names no brand. The screen must show its error, hide its loading layout and leave
        // the list empty.
        BrandDetailActivity activity = Robolectric.buildActivity(BrandDetailActivity.class,
                new Intent().putExtra("intent_id", 9)).setup().get();
        waitForVisible(activity.getErrorLayout());
        assertEquals(View.GONE, activity.getLoadingLayout().getVisibility());
        assertEquals(0, activity.getRecyclerView().getAdapter().getItemCount());
    }
}
