/*
 * Robolectric tests for the favourites tab of IndexActivity. They cover the logged-out state, the
 * list with invalid items marked, manage mode with its check boxes, select-all and select-invalid,
 * deleting, resetting on logout, and reloading after a failed load. open must run first: it builds
 * the activity and stores the activity and the IndexCollectFragment in the fields that the tests
 * and helpers use. The view helpers only work on items that are laid out, so each test waits with
 * waitForItems before it reads an item.
 */
package com.dradador.shoppingguide;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.page.index.aindex.IndexActivity;
import com.dradador.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.dradador.shoppingguide.page.personal.login.UserLoginActivity;
import com.dradador.shoppingguide.util.common.LoginChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CollectTabTest extends TestSupport {

    /**
     * Set by open and read by the tests: activity for shadow checks and tab switches, tab for
     * calling onRefresh directly.
     */
    private IndexActivity activity;
    private IndexCollectFragment tab;

    /** Opens the favourites tab, with user 1001 logged in when user is true. */
    private View open(boolean user) {
        if (user) {
            // The user is saved before the activity is built, so it is already stored when the
            // fragment first starts.
            saveUser("1001");
        }
        activity = Robolectric.setupActivity(IndexActivity.class);
        activity.showTab(4);
        // Every fragment in the manager is scanned, so if more than one IndexCollectFragment is
        // present, the last one wins.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexCollectFragment) {
                tab = (IndexCollectFragment) f;
            }
        }
        return tab.getView();
    }

    private static RecyclerView list(View root) {
        return (RecyclerView) root.findViewById(R.id.swipe_target);
    }

    /** Waits until the list holds count items, laid out. */
    private static void waitForItems(final View root, final int count) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Three conditions must hold: the adapter has the expected count, more than one
                // row has been laid out as a child, and the loading view is no longer visible. The
                // list is looked up again on each call.
                return list(root).getAdapter().getItemCount() == count && list(root).getChildCount() > 1
                        && root.findViewById(R.id.linear_loading).getVisibility() != View.VISIBLE;
            }
        });
    }

    private static View item(View root, int position) {
        // findViewHolderForAdapterPosition only finds rows that are laid out, which is why callers
        // wait for the items first.
        return list(root).findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean checked(View root, int position) {
        CheckBox box = (CheckBox) item(root, position).findViewById(R.id.checkbox_goods_check);
        // A box counts as checked only while it is visible, so a checked box hidden outside manage
        // mode reads as false.
        return box.getVisibility() == View.VISIBLE && box.isChecked();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void tap(View view) {
        view.performClick();
        // The main looper is idled after the click so that work the click posted has run before
        // the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutUserShowsNotLoginWhoseButtonOpensLogin() {
        View root = open(false);
        assertEquals(View.VISIBLE, root.findViewById(R.id.linear_not_login).getVisibility());
        ShadowActivity shadow = shadowOf(activity);
        // Opening the tab while logged out has already started the login screen once.
        // getNextStartedActivity takes that entry, so the second check only passes if the button
        // starts the login screen again.
        assertEquals(UserLoginActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        root.findViewById(R.id.btn_to_login).performClick();
        assertEquals(UserLoginActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withUserListsFavouritesWithInvalidMarkedAndPullRefreshes() throws Exception {
        final View root = open(true);
        waitForItems(root, 5);
        assertEquals(View.GONE, root.findViewById(R.id.linear_not_login).getVisibility());
        // The fixture has five items: the one at position 0 has no invalid label and the one at
        // position 1 has it.
        assertFalse(texts(item(root, 0)).contains("已失效"));
        assertTrue(texts(item(root, 1)).contains("已失效"));

        final SwipeToLoadLayout swipe = (SwipeToLoadLayout) root.findViewById(R.id.swipeToLoadLayout);
        // Refreshing is set by hand before onRefresh, as a pull would do, so the wait below ends
        // only once the refresh has turned it off again.
        swipe.setRefreshing(true);
        tab.onRefresh();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !swipe.isRefreshing();
            }
        });
        assertEquals(5, list(root).getAdapter().getItemCount());
    }

    @Test
    public void manageShowsCheckBoxesAndAllOrInvalidChecksThoseItems() throws Exception {
        View root = open(true);
        waitForItems(root, 5);
        tap(root.findViewById(R.id.linear_collect_manage));
        assertEquals("完成", text(root, R.id.tv_collect_manage));
        assertEquals(View.VISIBLE, root.findViewById(R.id.linear_collect_delete).getVisibility());
        // The bottom bar reads its counts from the list: all 5 items and the 2 invalid ones,
        // followed by the delete label.
        assertEquals(Arrays.asList("全选", "(", "5", ")", "失效", "(", "2", ")", "删除"),
                texts((View) root.findViewById(R.id.linear_all_base).getParent()));
        assertEquals(View.VISIBLE, item(root, 0).findViewById(R.id.checkbox_goods_check).getVisibility());

        // The invalid box checks only the invalid items: position 1 becomes checked and position 0
        // stays unchecked until select-all is tapped.
        tap(root.findViewById(R.id.linear_invalid_cbx));
        assertFalse(checked(root, 0));
        assertTrue(checked(root, 1));
        assertTrue(((CheckBox) root.findViewById(R.id.checkbox_collect_invalid)).isChecked());
        tap(root.findViewById(R.id.linear_all_cbx));
        assertTrue(checked(root, 0));
        assertTrue(((CheckBox) root.findViewById(R.id.checkbox_collect_all)).isChecked());

        // Leaving manage mode hides the bottom bar and every row's check box again.
        tap(root.findViewById(R.id.linear_collect_manage));
        assertEquals("管理", text(root, R.id.tv_collect_manage));
        assertEquals(View.GONE, root.findViewById(R.id.linear_all_base).getVisibility());
        assertEquals(View.GONE, item(root, 0).findViewById(R.id.checkbox_goods_check).getVisibility());
    }

    @Test
    public void deleteRemovesCheckedItemsAndShowsTheRest() throws Exception {
        final View root = open(true);
        waitForItems(root, 5);
        tap(root.findViewById(R.id.linear_collect_manage));
        // In manage mode, tapping a row checks it. Position 0 is valid and position 1 is invalid,
        // so deleting both leaves 5 − 2 = 3 items and 2 − 1 = 1 invalid item.
        tap(item(root, 0));
        tap(item(root, 1));
        tap(root.findViewById(R.id.linear_collect_delete));
        waitForItems(root, 3);
        assertEquals("3", text(root, R.id.tv_collect_all_num));
        assertEquals("1", text(root, R.id.tv_collect_invalid_num));
        // The rows that remain come back unchecked after the delete.
        assertFalse(checked(root, 0));
    }

    @Test
    public void deleteWithNoneCheckedOnlyShowsMessage() throws Exception {
        View root = open(true);
        waitForItems(root, 5);
        tap(root.findViewById(R.id.linear_collect_manage));
        tap(root.findViewById(R.id.linear_collect_delete));
        // With nothing checked, delete only shows the toast, and the list keeps all 5 items.
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());
        assertEquals(5, list(root).getAdapter().getItemCount());
    }

    @Test
    public void afterLogoutTheTabHasNoListAndIsNotManaging() throws Exception {
        View root = open(true);
        waitForItems(root, 5);
        tap(root.findViewById(R.id.linear_collect_manage));
        tap(item(root, 0));
        // Logout happens while manage mode is on with position 0 checked. Switching to another tab
        // and back must then empty the list and leave manage mode.
        LoginChecker.logout();
        activity.showTab(5);
        activity.showTab(4);
        assertEquals(0, list(root).getAdapter().getItemCount());
        assertEquals("管理", text(root, R.id.tv_collect_manage));
        assertEquals(View.GONE, root.findViewById(R.id.linear_collect_delete).getVisibility());
    }

    @Test
    public void failedLoadShowsErrorAndReloadLists() throws Exception {
        // The server is broken before the tab opens, so its first load fails and shows the error
        // view.
        breakServer();
        final View root = open(true);
        View error = root.findViewById(R.id.linear_net_error_reload);
        waitForVisible(error);
        assertEquals(View.GONE, root.findViewById(R.id.linear_loading).getVisibility());
        serverBack();
        // Reload is pressed only after serverBack, so the second load succeeds and the error view
        // hides.
        root.findViewById(R.id.btn_net_error_reload).performClick();
        waitForItems(root, 5);
        assertEquals(View.GONE, error.getVisibility());
    }
}
