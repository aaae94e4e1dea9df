/*
 * Robolectric tests for the home tab of IndexActivity: the pick page, the category pages and their
 * ordering, error and reload, the category pop-up, hot search, the sign and message entries,
 * pull-to-refresh, and push intents. start builds the activity through an ActivityController and
 * keeps it, so push intents can later be delivered with newIntent. Pages are found through the
 * home fragment's child fragment manager by pager tag. Because HomePickPresenter.jumpUrl is
 * static, it is cleared after each test so one test's push route does not reach the next.
 */
package com.dradador.shoppingguide;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.aapush.bean.IntentDataBean;
import com.dradador.shoppingguide.model.db.Goods_Search_Hot_New;
import com.dradador.shoppingguide.network.ApiCall;
import com.dradador.shoppingguide.page.index.aindex.IndexActivity;
import com.dradador.shoppingguide.page.index.home1.HomePickNewFragment;
import com.dradador.shoppingguide.page.index.home1.presenter.HomePickPresenter;
import com.dradador.shoppingguide.page.index.home1.presenter.HotSearchCache;
import com.dradador.shoppingguide.page.personal.login.UserLoginActivity;
import com.dradador.shoppingguide.page.personal.msg.MessageActivity;
import com.dradador.shoppingguide.page.point.SignInActivity;
import com.dradador.shoppingguide.page.search.SearchActivity;
import com.dradador.shoppingguide.ui.adapter.GoodsAdapter;
import com.dradador.shoppingguide.ui.widget.GoodsListOrderByView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends TestSupport {

    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;

    @After
    public void clearPush() {
        HomePickPresenter.jumpUrl = "";
    }

    @Test
    public void pickListLoadsPickedGoodsAndPushRoute() throws Exception {
        start();
        // The pick page lists 24 goods, and the floating total shows the same number.
        waitForGoods(0, 24);
        assertEquals("24", text(R.id.tv_float_btn_num_total));
        // A push of type 13 with a goods-list route is delivered to the running activity, and the
        // pick page reloads with that route's 6 goods.
        controller.newIntent(push(13, "goods/list?cid=3"));
        waitForGoods(0, 6);
        assertEquals("6", text(R.id.tv_float_btn_num_total));
    }

    @Test
    public void categoryPageLoadsItsGoodsAndReloadsInTheChosenOrder() throws Exception {
        start();
        pager().setCurrentItem(3);
        waitForGoods(3, 6);
        // The category page's default order puts the goods with id 12 first. Clicking the second
        // child of the order view reloads it, and the goods with id 17 then come first.
        assertEquals(12, firstId(3));
        ((GoodsListOrderByView) page(3).findViewById(R.id.order_view_today_category)).getChildAt(1).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return firstId(3) == 17;
            }
        });
    }

    @Test
    public void categoryPageFailedLoadShowsErrorAndReloadLoadsGoods() throws Exception {
        start();
        waitForGoods(0, 24);
        // The server is broken only after the pick page has loaded, so only category page 1's load
        // fails.
        breakServer();
        pager().setCurrentItem(1);
        waitForVisible(page(1).findViewById(R.id.linear_net_error_reload));
        serverBack();
        page(1).findViewById(R.id.btn_net_error_reload).performClick();
        waitForGoods(1, 6);
        assertEquals(View.GONE, page(1).findViewById(R.id.linear_net_error_reload).getVisibility());
    }

    @Test
    public void categoryPopShowsTabTitlesAndSwitchesPage() throws Exception {
        start();
        activity.findViewById(R.id.linear_index_home_category_pick_open).performClick();
        GridView grid = (GridView) activity.findViewById(R.id.index_home_grid_pop_category);
        // The pop-up grid has one entry per category tab, 6 in all, and entry 1 carries the same
        // title as tab 1.
        assertEquals(6, grid.getAdapter().getCount());
        assertEquals("女装", grid.getAdapter().getItem(1));
        // Clicking grid entry 4 moves the pager to page 4.
        grid.performItemClick(grid.getAdapter().getView(4, null, grid), 4, 4);
        assertEquals(4, pager().getCurrentItem());
    }

    @Test
    public void hotSearchShowsAndSavesTheWordsAndOpensSearch() throws Exception {
        start();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(R.id.tv_index_home_search_recommend).equals("连衣裙");
            }
        });
        // The five hot words are kept both in the in-memory HotSearchCache list and in the LitePal
        // table.
        assertEquals(5, HotSearchCache.hotSearchList.size());
        assertEquals(5, DataSupport.findAll(Goods_Search_Hot_New.class).size());
        // The search entry opens SearchActivity with the first hot word as intent_keyword.
        Intent search = assertStarts(R.id.linear_index_home_search_base, SearchActivity.class);
        assertEquals("连衣裙", search.getStringExtra("intent_keyword"));
    }

    @Test
    public void signAndMessageEntriesFollowTheUserAndSignState() throws Exception {
        start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_index_home_not_sign_base).getVisibility());
        // Without a user, the not-signed view shows and both the sign and message entries open the
        // login screen.
        assertStarts(R.id.relative_index_home_sign_base, UserLoginActivity.class);
        assertStarts(R.id.linear_index_home_msg_base, UserLoginActivity.class);
        logInAndSign();
        // Switching to another tab and back makes the home tab read the new user and sign state.
        activity.showTab(5);
        activity.showTab(0);
        waitForSigned();
        assertStarts(R.id.relative_index_home_sign_base, SignInActivity.class);
        assertStarts(R.id.linear_index_home_msg_base, MessageActivity.class);
    }

    @Test
    public void pullToRefreshReloadsPickSignStateAndOtherTabs() throws Exception {
        start();
        waitForGoods(0, 24);
        activity.showTab(1);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Visiting tab 1 adds its fragment, so the count grows past 2. After the refresh
                // below, only 1 fragment must remain.
                return activity.getSupportFragmentManager().getFragments().size() > 2;
            }
        });
        activity.showTab(0);
        logInAndSign();
        ((HomePickNewFragment) pageFragment(0)).onRefresh();
        waitForSigned();
        waitForGoods(0, 24);
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        // A push delivered after the refresh still reloads the pick page with the pushed route.
        controller.newIntent(push(13, "goods/list?cid=3"));
        waitForGoods(0, 6);
    }

    @Test
    public void pushReachesTheRunningAppAndOpensItsUrl() throws Exception {
        start();
        // The activity is declared single-task, so a push reaches the running instance as a new
        // intent. controller.newIntent delivers it in the same way.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).launchMode);
        // A push of type 6 opens its URL with an ACTION_VIEW intent carrying that URL as its data.
        controller.newIntent(push(6, "https://example.com/help"));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://example.com/help", web.getDataString());
    }

    private void start() throws Exception {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return pager().getAdapter() != null && pageFragment(0) != null;
            }
        });
    }

    private static Intent push(int type, String url) {
        IntentDataBean bean = new IntentDataBean();
        bean.setType(type);
        bean.setUrl(url);
        // These are the two extras the tests deliver as a push: the source marker and the
        // IntentDataBean holding the type and URL.
        return new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean);
    }

    private void logInAndSign() {
        saveUser("1001");
        // After saving user 1001, the sign endpoint is called for that user, and the test blocks
        // on its first result so the call has finished before the screen refreshes.
        ApiCall.api().fetchSignState(ApiCall.params(activity, "user/sign", "uid", "1001")).toBlocking().first();
    }

    private void waitForSigned() throws Exception {
        waitForVisible(activity.findViewById(R.id.linear_index_home_sign_base));
        assertEquals(View.GONE, activity.findViewById(R.id.linear_index_home_not_sign_base).getVisibility());
    }

    private Intent assertStarts(int id, Class<?> screen) {
        activity.findViewById(id).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private void waitForGoods(final int page, final int count) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The page fragment, its view and the list adapter can each still be missing while
                // loading, so each is checked before the count.
                return page(page) != null && goods(page) != null && goods(page).getItemCount() == count;
            }
        });
    }

    private ViewPager pager() {
        return (ViewPager) activity.findViewById(R.id.viewpager);
    }

    private Fragment pageFragment(int i) {
        // The first fragment in the activity's manager is taken as the home fragment that holds
        // the pager.
        Fragment home = activity.getSupportFragmentManager().getFragments().get(0);
        // The tag has the form android:switcher:<pager id>:<index>, the form FragmentPagerAdapter
        // gives its pages. It returns null until page i has been created.
        return home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i);
    }

    private View page(int i) {
        Fragment page = pageFragment(i);
        return page == null ? null : page.getView();
    }

    private GoodsAdapter goods(int page) {
        return (GoodsAdapter) ((RecyclerView) page(page).findViewById(R.id.swipe_target)).getAdapter();
    }

    private int firstId(int page) {
        return goods(page).getData().get(0).getId();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
