/*
 * Tests the order search screen. A helper types an order number and presses search. The tests
 * cover a found order that is shown and saved to the LitePal table only once, a blank number that
 * is refused before any request, a failed request whose reload repeats the search, and an unknown
 * number that shows the server's message and saves nothing.
 */
package com.dradador.shoppingguide;

import android.view.View;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.page.point.MyOrderSearchActivity;
import com.dradador.shoppingguide.page.point.bean.OrderBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderSearchTest extends TestSupport {

    private MyOrderSearchActivity activity;

    @Before
    public void open() {
        activity = Robolectric.setupActivity(MyOrderSearchActivity.class);
    }

    /**
     * The search is started by clicking the search layout, the same as a user tap, after the
     * number is put in the field.
     */
    private void search(String orderNo) {
        activity.getEdtOrderSearchOrderNo().setText(orderNo);
        activity.getLinearOrderSearchDoSearch().performClick();
    }

    @Test
    public void foundOrderIsSavedOnceAndShown() throws Exception {
        // The first search is expected to show the order's title and its status text.
        search("2019031500002");
        final View result = activity.findViewById(R.id.recycler_order_search_result);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return texts(result).contains("每日坚果");
            }
        });
        assertTrue(texts(result).contains("已结算"));
        // Searching the same number again must not add a second row.
        search("2019031500002");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // A repeated search adds no new text to wait on, so the test waits for the loading
                // view to hide before counting rows.
                return activity.getLinearLoading().getVisibility() != View.VISIBLE;
            }
        });
        // Exactly one row, with the searched number, proves the duplicate was not saved again.
        assertEquals(1, DataSupport.findAll(OrderBean.class).size());
        assertEquals("2019031500002", DataSupport.findAll(OrderBean.class).get(0).getOrder_no());
    }

    @Test
    public void emptyNumberShowsAMessageAndSendsNothing() {
        // A single space counts as empty: the message is shown at once and the loading view never
        // appears.
        search(" ");
        assertEquals("请输入订单号", ShadowToast.getTextOfLatestToast());
        assertNotEquals(View.VISIBLE, activity.getLinearLoading().getVisibility());
    }

    @Test
    public void noAnswerShowsErrorLayoutWhoseReloadSearchesAgain() throws Exception {
        breakServer();
        search("2019031500002");
        View error = activity.findViewById(R.id.linear_net_error_reload);
        waitForVisible(error);
        serverBack();
        // The number is still in the field, so the reload repeats the same search against the
        // restored server.
        activity.findViewById(R.id.btn_net_error_reload).performClick();
        waitForText(activity.findViewById(R.id.recycler_order_search_result), "每日坚果");
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void unknownNumberShowsTheServersMessage() throws Exception {
        search("123");
        waitForToast("未找到该订单");
        // A not-found answer shows only the server's message and stores nothing.
        assertTrue(DataSupport.findAll(OrderBean.class).isEmpty());
    }
}
