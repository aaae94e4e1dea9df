/*
 * Robolectric tests of the category tab of the main IndexActivity. They check that the vertical
 * level-1 tabs and the vertical pager follow each other, and they check the level-2 grid of a
 * page. They also check where each item click leads under the jump table, the hot word in the
 * search bar, and the fetch-failure path. Each test starts the app, switches to tab 1 and finds
 * the views inside that fragment. Data loads asynchronously, so the tests poll with the waitFor
 * helpers. The shared hot-word list is cleared after every test so that one test's words never
 * reach the next.
 */
package com.dradador.shoppingguide;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.model.db.Goods_Search_Hot_New;
import com.dradador.shoppingguide.page.brand.BrandActivity;
import com.dradador.shoppingguide.page.halffare.HalfFareNewActivity;
import com.dradador.shoppingguide.page.index.aindex.IndexActivity;
import com.dradador.shoppingguide.page.index.category1.widget.vertical.XVerticalViewPager;
import com.dradador.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.dradador.shoppingguide.page.index.home1.presenter.HotSearchCache;
import com.dradador.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.dradador.shoppingguide.page.search.SearchActivity;

import org.junit.After;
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
public class CategoryTabTest extends TestSupport {

    /**
     * These fields are filled by startTab, which every test calls first.
     */
    private IndexActivity activity;
    private View tab;
    private VerticalTabLayout tabs;
    private XVerticalViewPager pager;

    @After
    public void clearHotWords() {
        // hotSearchList is static, so it outlives the activity.
        HotSearchCache.hotSearchList.clear();
    }

    /** Starts the app and opens the category tab as its bottom bar does. */
    private void startTab() {
        activity = Robolectric.setupActivity(IndexActivity.class);
        activity.showTab(1);
        // Index 1 of the fragment manager's list is taken to be the fragment that showTab(1)
        // shows.
        tab = activity.getSupportFragmentManager().getFragments().get(1).getView();
        tabs = (VerticalTabLayout) tab.findViewById(R.id.tab_layout_category_level1);
        pager = (XVerticalViewPager) tab.findViewById(R.id.vertical_viewpager_category_level1);
    }

    /** Opens the category tab and waits for its level-1 tabs. */
    private void openTab() throws Exception {
        startTab();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return tabs.getTabCount() > 0;
            }
        });
    }

    @Test
    public void levelOneTabsAndPagerFollowEachOther() throws Exception {
        openTab();
        assertEquals(5, tabs.getTabCount());
        assertEquals("女装", tabs.getTabAt(0).getTitleView().getText().toString());
        assertEquals("数码", tabs.getTabAt(4).getTitleView().getText().toString());
        assertTrue(tabs.getTabAt(0).isChecked());
        // A tab click moves the pager. Setting the pager's item then moves the tabs' check the
        // other way.
        tabs.getTabAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(4);
        assertTrue(tabs.getTabAt(4).isChecked());
        assertFalse(tabs.getTabAt(2).isChecked());
    }

    @Test
    public void levelTwoPageShowsTitleBannerAndSubClasses() throws Exception {
        openTab();
        waitForItem("半价专区");
        assertEquals(5, pager.getAdapter().getCount());
        // item returns the parent of the matching TextView, so the parent of 女装's item is the grid
        // itself.
        ViewGroup grid = (ViewGroup) item("女装").getParent();
        assertEquals(Arrays.asList("女装", "连衣裙", "T恤", "品牌女装", "半价专区"), texts(grid));
        // Six children against five texts: the child at index 1 is the banner, which has no text.
        assertEquals(6, grid.getChildCount());
        View banner = grid.getChildAt(1).findViewById(R.id.img_category_level2_pic);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The title item must be more than twice as wide as a sub-class item.
        assertTrue(item("女装").getWidth() > 2 * item("连衣裙").getWidth());
    }

    @Test
    public void itemClicksFollowTheJumpTable() throws Exception {
        openTab();
        waitForItem("半价专区");
        // Each click returns the intent it started, which is checked against the jump table.
        Intent search = click("连衣裙");
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("连衣裙", search.getStringExtra("intent_keyword"));
        assertEquals(BrandActivity.class.getName(), click("品牌女装").getComponent().getClassName());
        assertEquals(HalfFareNewActivity.class.getName(), click("半价专区").getComponent().getClassName());
        tabs.getTabAt(2).performClick();
        waitForItem("零食");
        Intent nine = click("零食");
        assertEquals(NineGatherGoodsListActivity.class.getName(), nine.getComponent().getClassName());
        // The tag arrives as the String "3", not as an int.
        assertEquals("3", nine.getStringExtra("intent_tag"));
    }

    @Test
    public void searchBarShowsAssignedHotWordAndOpensSearch() throws Exception {
        // Clearing first keeps words from earlier tests out of this one.
        HotSearchCache.hotSearchList.clear();
        HotSearchCache.hotSearchList.add(hotWord("T恤", 0));
        // Only 连衣裙 has assign 1, and the bar is expected to show it rather than the first word in
        // the list.
        HotSearchCache.hotSearchList.add(hotWord("连衣裙", 1));
        openTab();
        assertEquals("连衣裙", ((TextView) tab.findViewById(R.id.tv_search_keyword)).getText().toString());
        tab.findViewById(R.id.linear_title_search_bac).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("连衣裙", intent.getStringExtra("intent_keyword"));
    }

    @Test
    public void failedFetchShowsErrorAndReloadShowsTabs() throws Exception {
        breakServer();
        // startTab is used instead of openTab because the tabs never come while the server is
        // broken.
        startTab();
        View error = tab.findViewById(R.id.linear_net_error_reload);
        waitForVisible(error);
        tab.findViewById(R.id.tv_net_error_go_net_setting).performClick();
        // The go-to-settings link must start the wireless settings action that openNetSetting
        // uses.
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        serverBack();
        tab.findViewById(R.id.btn_net_error_reload).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // A successful reload brings the five level-1 tabs back.
                return tabs.getTabCount() == 5;
            }
        });
        assertEquals(View.GONE, error.getVisibility());
    }

    private static Goods_Search_Hot_New hotWord(String name, int assign) {
        Goods_Search_Hot_New word = new Goods_Search_Hot_New();
        word.setName(name);
        word.setAssign(assign);
        return word;
    }

    private void waitForItem(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return item(text) != null;
            }
        });
    }

    /** The level-2 item showing text on the pager's pages, or null. */
    private View item(String text) {
        return find(pager, text);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            // A match returns the TextView's parent, which is the whole item. The search is
            // depth-first, so the first match in child order wins.
            return (View) view.getParent();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private Intent click(String text) {
        // The item must already exist, so callers run waitForItem first; a null item fails here.
        item(text).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so each click's intent
        // is read once.
        return shadowOf(activity).getNextStartedActivity();
    }
}
