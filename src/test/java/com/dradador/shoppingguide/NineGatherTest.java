/*
 * Tests the 9.9 gather goods list by opening it directly with the title and tag extras that a
 * navigation item would pass. One test checks the loading message, then waits for the goods and
 * checks the title, the row count, the total badge, and that a refresh keeps the goods.
 */
package com.dradador.shoppingguide;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.page.index.nine.NineGatherGoodsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NineGatherTest extends TestSupport {

    /** The gather list with the extras that a navigation item or jump type 5 gives. */
    private NineGatherGoodsListActivity open(String title, String tag) {
        // These extra keys are the same ones that NineTabTest expects a navigation item to put on
        // its intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NineGatherGoodsListActivity.class)
                .putExtra("intent_title", title).putExtra("intent_tag", tag);
        // setup() brings the activity to resumed; the goods answer arrives later on the main
        // looper.
        return Robolectric.buildActivity(NineGatherGoodsListActivity.class, intent).setup().get();
    }

    @Test
    public void showsGoodsOfTheTagWithTotalAndRefreshes() throws Exception {
        NineGatherGoodsListActivity activity = open("居家", "1");
        // Read before any waitFor idles the main looper, so the first load has not been handled
        // yet and the progress dialog still shows its message.
        assertEquals("9.9好货加载中...", ((TextView) activity.findViewById(R.id.custom_dialog_progress_message)).getText().toString());
        View root = activity.getWindow().getDecorView();
        // The window's decor view is searched, so text in the title bar counts as well as text in
        // the list.
        waitForText(root, "碎花连衣裙");
        assertTrue(texts(root).contains("居家"));
        // Five rows are expected in the list, and the badge on the next line shows the same count
        // as the text "5".
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
        assertEquals("5", ((TextView) activity.findViewById(R.id.tv_float_btn_num_total)).getText().toString());

        final SwipeToLoadLayout swipe = (SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoadLayout);
        // Refreshing is set first so that the wait below proves the answer to onRefresh turned it
        // off.
        swipe.setRefreshing(true);
        activity.onRefresh();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !swipe.isRefreshing();
            }
        });
        assertTrue(texts(root).contains("碎花连衣裙"));
    }
}
