/*
 * Robolectric tests for IndexActivity's first screen: the category tabs loaded from the server
 * with their titles and text colours, error and reload when that load fails, and the back key with
 * the category pop-up and the floating box. The first test also prints the screen's texts and
 * draws the decor view into a PNG.
 */
package com.dradador.shoppingguide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.page.index.aindex.IndexActivity;
import com.dradador.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode makes root.draw render real pixels into the bitmap.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IndexActivityTest extends TestSupport {

    /** Also the README's start: prints what the first screen shows and saves a screenshot. */
    @Test
    public void startsAndShowsCategoryTitlesFromTheServer() throws Exception {
        final IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        final CustomTabLayout tabs = (CustomTabLayout) activity.findViewById(R.id.index_home_custom_tab);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return tabs.getTabCount() > 0;
            }
        });
        // The fixture gives six categories. Tab 0 is the pick tab, and tabs 1 and 5 carry the
        // category names.
        assertEquals(6, tabs.getTabCount());
        assertEquals("精选", tabs.getTitleView(0).getText().toString());
        assertEquals("女装", tabs.getTitleView(1).getText().toString());
        assertEquals("数码", tabs.getTitleView(5).getText().toString());
        // The selected tab 0 uses the white colour, while the others use the 70% white colour.
        assertEquals(activity.getResources().getColor(R.color.color_white), tabs.getTitleView(0).getCurrentTextColor());
        assertEquals(activity.getResources().getColor(R.color.color_white_70), tabs.getTitleView(1).getCurrentTextColor());

        final View root = activity.getWindow().getDecorView();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // A price sign among the texts shows that goods have been drawn, so the printout
                // and screenshot include them.
                return texts(root).toString().contains("¥");
            }
        });
        System.out.println("First screen: " + texts(root));
        // Work posted within the next 100 ms runs before the screen is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file is written into the target directory, which must already exist, or
        // FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream(new File("target", "screenshot.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void failedFetchShowsErrorAndReloadShowsTitles() throws Exception {
        breakServer();
        final IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        View error = activity.findViewById(R.id.linear_net_error_reload);
        waitForVisible(error);
        serverBack();
        activity.findViewById(R.id.btn_net_error_reload).performClick();
        final CustomTabLayout tabs = (CustomTabLayout) activity.findViewById(R.id.index_home_custom_tab);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return tabs.getTabCount() == 6;
            }
        });
        // The error view only has to be not visible, so either GONE or INVISIBLE passes.
        assertTrue(error.getVisibility() != View.VISIBLE);
    }

    @Test
    public void backKeyClosesTheCategoryPopUpBeforeLeavingAndTheFloatBoxCloses() throws Exception {
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        View pop = activity.findViewById(R.id.index_home_category_pop_base);
        activity.findViewById(R.id.linear_index_home_category_pick_open).performClick();
        assertEquals(View.VISIBLE, pop.getVisibility());

        // The first back press only closes the open pop-up, and the activity keeps running. The
        // second press, with nothing open, finishes it.
        pressBack(activity);
        // The pop-up is checked after a second of idling, so it hides after a delay and not at
        // once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, pop.getVisibility());
        assertFalse(activity.isFinishing());
        View floatBox = activity.findViewById(R.id.drag_float_view_index_ad);
        assertEquals(View.VISIBLE, floatBox.getVisibility());
        // The float box's close button hides it without closing the activity.
        activity.findViewById(R.id.linear_float_close).performClick();
        assertEquals(View.GONE, floatBox.getVisibility());

        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    private static void pressBack(IndexActivity activity) {
        // Both the down and up events are sent, as one full key press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
