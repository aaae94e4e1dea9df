/*
 * Tests the personal tab of IndexActivity, logged in and logged out, and the jump each module
 * makes. personalTab sets up the activity from a controller the caller passes, switches to tab 5,
 * and waits until the tool grid has its three entries and, for a logged-in user, the points have
 * loaded. The logout test keeps the controller to pause the index screen, log out in settings, and
 * bring it back. A last test checks the network message when the load fails.
 */
package com.dradador.shoppingguide;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.page.index.aindex.IndexActivity;
import com.dradador.shoppingguide.page.personal.login.UserLoginActivity;
import com.dradador.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.dradador.shoppingguide.page.point.MyOrderActivity;
import com.dradador.shoppingguide.page.point.SignInActivity;
import com.dradador.shoppingguide.ui.widget.MyGridView;
import com.dradador.shoppingguide.util.common.DisplayUtil;
import com.dradador.shoppingguide.util.common.LoginChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest extends TestSupport {

    /** Shows the personal tab and waits for its modules and (for a user) its points. */
    private IndexActivity personalTab(ActivityController<IndexActivity> controller) throws Exception {
        // The controller comes from the caller so that a test can later pause, stop and restart
        // the same activity.
        final IndexActivity activity = controller.setup().get();
        activity.showTab(5);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // A logged-out run has no points to wait for, so the check is skipped when
                // LoginChecker.getUser() returns null.
                return ((MyGridView) activity.findViewById(R.id.grid_personal_center_tk_tools)).getCount() == 3
                        && (LoginChecker.getUser() == null || text(activity, R.id.tv_personal_module_point_info_num).equals("120"));
            }
        });
        return activity;
    }

    private static String text(IndexActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the view and returns the class name of the screen it started. */
    private static String opens(IndexActivity activity, View view) {
        // The click only records the intent; the next line takes the most recent one, so each call
        // checks one click.
        view.performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loggedInShowsUserPointsAndModulesWhoseClicksJump() throws Exception {
        saveUser("1001");
        IndexActivity activity = personalTab(Robolectric.buildActivity(IndexActivity.class));
        // saveUser sets the nickname to "u" plus the uid, so user 1001 shows as u1001.
        assertEquals("u1001", text(activity, R.id.tv_personal_login_register));
        assertEquals("60", text(activity, R.id.tv_personal_module_point_info_estimate_this_month));
        assertTrue(activity.findViewById(R.id.linear_not_sign_remind).isShown());
        MyGridView activityGrid = (MyGridView) activity.findViewById(R.id.grid_personal_center_activity);
        assertEquals("每日签到", ((TextView) activityGrid.getChildAt(0)).getText().toString());
        // performItemClick with a null view, position 0 and id 0 fires the grid's item listener
        // for the first entry.
        activityGrid.performItemClick(null, 0, 0);
        assertEquals(SignInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(SignInActivity.class.getName(), opens(activity, activity.findViewById(R.id.relative_sign_base)));
        assertEquals(MyOrderActivity.class.getName(), opens(activity, activity.findViewById(R.id.linear_to_my_order)));
        assertEquals(UserSettingNewActivity.class.getName(), opens(activity, activity.findViewById(R.id.linear_personal_to_setting)));
        // Collect switches the tab bar to child 4 instead of starting a screen, so the test checks
        // the selection.
        activity.findViewById(R.id.linear_to_collect).performClick();
        assertTrue(((ViewGroup) activity.findViewById(R.id.index_tab_bar)).getChildAt(4).isSelected());
    }

    @Test
    public void titleFadesWithTheScroll() throws Exception {
        IndexActivity activity = personalTab(Robolectric.buildActivity(IndexActivity.class));
        // After a scroll of 75dp the title is expected to be partly faded, neither hidden nor
        // fully shown.
        activity.findViewById(R.id.scroll_personal).scrollTo(0, DisplayUtil.dp2px(75));
        float alpha = activity.findViewById(R.id.linear_personal_title_base).getAlpha();
        assertTrue(alpha > 0.3f && alpha < 0.7f);
    }

    @Test
    public void loggedOutShowsLoginTextThatOpensLogin() throws Exception {
        IndexActivity activity = personalTab(Robolectric.buildActivity(IndexActivity.class));
        assertEquals("登录/注册", text(activity, R.id.tv_personal_login_register));
        assertEquals(UserLoginActivity.class.getName(), opens(activity, activity.findViewById(R.id.tv_personal_login_register)));
        assertEquals(UserLoginActivity.class.getName(), opens(activity, activity.findViewById(R.id.relative_sign_base)));
        assertEquals(UserLoginActivity.class.getName(), opens(activity, activity.findViewById(R.id.linear_to_my_order)));
    }

    @Test
    public void logoutInSettingsShowsLoginTextAgain() throws Exception {
        saveUser("1001");
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class);
        final IndexActivity activity = personalTab(controller);
        activity.findViewById(R.id.linear_personal_to_setting).performClick();
        // The settings intent is taken from the click and launched by hand, after the index screen
        // is paused and stopped as if covered.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        controller.pause().stop();
        UserSettingNewActivity setting = Robolectric.buildActivity(UserSettingNewActivity.class, settings).setup().get();
        setting.findViewById(R.id.btn_setting_logout).performClick();
        assertTrue(setting.isFinishing());
        // Logout clears the logged-in user and closes settings.
        assertNull(LoginChecker.getUser());
        // Restart and resume bring the index screen back, and it is expected to show the login
        // text and zero points.
        controller.restart().resume();
        assertEquals("登录/注册", text(activity, R.id.tv_personal_login_register));
        assertEquals("0", text(activity, R.id.tv_personal_module_point_info_num));
    }

    @Test
    public void failedLoadShowsNetworkMessage() throws Exception {
        // personalTab is not used because its wait for the grid would time out when the load
        // fails; only the toast is awaited.
        breakServer();
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        activity.showTab(5);
        waitForToast("网络不给力，请检查网络");
    }
}
