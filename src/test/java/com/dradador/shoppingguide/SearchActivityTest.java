/*
 * Tests the search screen: jump type 1 opens it with a keyword filled in and loads its goods, and
 * a new keyword searched from the field reloads the list. Opened with no keyword, it shows a
 * message, never shows loading, and leaves the list empty.
 */
package com.dradador.shoppingguide;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.page.search.SearchActivity;
import com.dradador.shoppingguide.util.intent.IntentNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends TestSupport {

    /**
     * Set by start; the helpers below read it.
     */
    private SearchActivity activity;

    @Test
    public void jumpTypeOneOpensSearchWithTheKeywordAndItsGoods() throws Exception {
        Activity from = Robolectric.setupActivity(Activity.class);
        // Jump type 1 carries the keyword as its third argument; the intent it records on the
        // source activity is then launched.
        IntentNavigator.jump(from, 1, "连衣裙", "");
        start(shadowOf(from).getNextStartedActivity());
        assertEquals("连衣裙", keyword().getText().toString());
        // Three goods are expected for the first keyword and two after searching the second, so
        // the count change proves the list was reloaded.
        waitForGoods(3);
        keyword().setText("耳机");
        activity.findViewById(R.id.tv_search_do).performClick();
        waitForGoods(2);
    }

    @Test
    public void emptyKeywordShowsMessageAndSendsNothing() throws Exception {
        // An intent without a keyword is expected to refuse the search as soon as the screen
        // opens.
        start(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.linear_loading).getVisibility());
        assertEquals(0, goods().getAdapter().getItemCount());
    }

    private void start(Intent intent) {
        activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    private EditText keyword() {
        return (EditText) activity.findViewById(R.id.edt_search_keyword);
    }

    private RecyclerView goods() {
        return (RecyclerView) activity.findViewById(R.id.recycler_search_goods);
    }

    /**
     * Polls the adapter's count until it equals count, or fails after TestSupport's time limit.
     */
    private void waitForGoods(final int count) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return goods().getAdapter().getItemCount() == count;
            }
        });
    }
}
