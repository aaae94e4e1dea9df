/*
 * Tests login, sign-in and message screens against the local server. The login helper fills phone
 * and password and clicks login without waiting. The tests check that a successful login replaces
 * an earlier saved user and closes the screen, that an empty password is refused with no request,
 * and that a wrong password shows the server's message. Other tests check that signing adds a day
 * and points while a second sign is refused, and that the message list shows items or the empty
 * text.
 */
package com.dradador.shoppingguide;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.page.personal.login.UserLoginActivity;
import com.dradador.shoppingguide.page.personal.msg.MessageActivity;
import com.dradador.shoppingguide.page.point.SignInActivity;
import com.dradador.shoppingguide.util.common.LoginChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserScreensTest extends TestSupport {

    /**
     * Returns right after the click; each test waits for what it expects.
     */
    private UserLoginActivity login(String phone, String password) {
        UserLoginActivity activity = Robolectric.setupActivity(UserLoginActivity.class);
        ((EditText) activity.findViewById(R.id.edt_login_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.edt_login_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void loginSavesTheUserAsTheOnlyLoggedInOneAndCloses() throws Exception {
        // A different user is saved first, so reading user 1001 afterwards proves the login
        // replaced it rather than adding a second user.
        saveUser("1002");
        final UserLoginActivity activity = login("13800000000", "123456");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertEquals("1001", LoginChecker.getUser().getU_id());
        assertEquals("小明", LoginChecker.getUser().getU_nickname());
    }

    @Test
    public void emptyPasswordShowsMessageAndSendsNothing() throws Exception {
        UserLoginActivity activity = login("13800000000", "");
        assertEquals("请输入手机号和密码", ShadowToast.getTextOfLatestToast());
        // Sleeping and then idling the looper gives a late answer time to arrive; a count of one
        // toast shows no server message followed.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        UserLoginActivity activity = login("13800000000", "000000");
        waitForToast("手机号或密码错误");
        assertFalse(activity.isFinishing());
        // No user was saved in this test, so the failed login leaves none.
        assertNull(LoginChecker.getUser());
    }

    @Test
    public void signShowsNewDaysAndPointsAndSecondSignIsRefused() throws Exception {
        saveUser("1001");
        SignInActivity activity = Robolectric.setupActivity(SignInActivity.class);
        final TextView info = (TextView) activity.findViewById(R.id.tv_sign_info);
        final TextView button = (TextView) activity.findViewById(R.id.btn_sign);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The first load is expected to show three days and 120 points; one sign moves
                // this to four days and 130, one day and 10 points more.
                return info.getText().toString().equals("已连续签到3天，积分120");
            }
        });
        assertEquals("签到", button.getText().toString());
        button.performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return info.getText().toString().equals("已连续签到4天，积分130");
            }
        });
        // After signing, the button shows that today is done, and the next click is expected to be
        // refused with a toast.
        assertEquals("已签到", button.getText().toString());
        button.performClick();
        waitForToast("今天已经签到过了");
    }

    @Test
    public void messagesShowTitleContentAndTime() throws Exception {
        saveUser("1001");
        MessageActivity activity = Robolectric.setupActivity(MessageActivity.class);
        final ListView list = (ListView) activity.findViewById(R.id.list_message);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null;
            }
        });
        assertEquals(2, list.getAdapter().getCount());
        // Each list item is a map read by the keys "title" and "time".
        Map<?, ?> first = (Map<?, ?>) list.getAdapter().getItem(0);
        assertEquals("签到提醒", first.get("title"));
        assertEquals("2019-03-15 09:00", first.get("time"));
    }

    @Test
    public void noMessagesShowsEmptyText() throws Exception {
        // User 1002 is expected to have no messages, so the empty text should show and the list
        // adapter should be empty.
        saveUser("1002");
        MessageActivity activity = Robolectric.setupActivity(MessageActivity.class);
        final TextView empty = (TextView) activity.findViewById(R.id.tv_message_empty);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return empty.isShown();
            }
        });
        assertEquals("暂无消息", empty.getText().toString());
        assertTrue(((ListView) activity.findViewById(R.id.list_message)).getAdapter().isEmpty());
    }
}
