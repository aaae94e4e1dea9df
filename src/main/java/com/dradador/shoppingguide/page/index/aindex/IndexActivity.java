/*
 * Hosts six fragments in one container and switches between them from the bottom bar, where a
 * child's index is its tab index. showTab creates tabs lazily and keeps them in the tabs array;
 * switching hides the old tab and shows or adds the new one, so a hidden tab keeps its state.
 * current starts at -1 and records the shown tab, which decides the static key handler that gets
 * key events and the tab that receives new intents. refreshContent drops every tab but the shown
 * one, so newTab builds them again the next time they are shown.
 */
package com.dradador.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.page.index.category1.CategoryLevel2Fragment;
import com.dradador.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.dradador.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.dradador.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.dradador.shoppingguide.page.index.home1.IndexHomeNewFragment;
import com.dradador.shoppingguide.page.index.home1.IndexHomeView;
import com.dradador.shoppingguide.page.index.home1.presenter.HotSearchCache;
import com.dradador.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.dradador.shoppingguide.page.index.personal.IndexPersonalCenterFragment;
import com.dradador.shoppingguide.ui.fragment.base.BaseChildFragment;

/**
 * The launcher: six tabs in one container, shown and hidden from the bottom bar.
 */
public class IndexActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Slot i holds tab i once it is created; it is null before that and after refreshContent drops
     * it.
     */
    private final BaseChildFragment[] tabs = new BaseChildFragment[6];
    private ViewGroup tabBar;
    /**
     * -1 means no tab is shown yet, so the first showTab has nothing to hide.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        tabBar = findViewById(R.id.index_tab_bar);
        // Child i of the bar opens tab i, and onClick maps a view back to its index with
        // indexOfChild.
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setOnClickListener(this);
        }
        showTab(0);
    }

    @Override
    public void onClick(View v) {
        showTab(tabBar.indexOfChild(v));
    }

    /** Shows tab i, creating it the first time, and hides the current one. */
    public void showTab(int i) {
        // Tapping the tab already shown does nothing.
        if (i == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(tabs[current]);
            tabBar.getChildAt(current).setSelected(false);
        }
        if (tabs[i] == null) {
            tabs[i] = newTab(i);
            transaction.add(R.id.index_container, tabs[i]);
        } else {
            transaction.show(tabs[i]);
        }
        // commitNow runs the transaction at once instead of scheduling it, so the fragments are in
        // place when current moves.
        transaction.commitNow();
        tabBar.getChildAt(i).setSelected(true);
        current = i;
    }

    /**
     * Maps a bar index to its fragment; any index other than 0 to 4 gives the personal tab.
     */
    private BaseChildFragment newTab(int i) {
        switch (i) {
            case 0:
                return IndexHomeNewFragment.newInstance("home");
            case 1:
                return new IndexCategoryPro1Fg();
            case 2:
                return IndexNineNewFragment.newInstance("nine");
            case 3:
                return IndexDdqNewFragment.newInstance("ddq");
            case 4:
                return IndexCollectFragment.newInstance("collect");
            default:
                return IndexPersonalCenterFragment.newInstance("personal");
        }
    }

    /** The back key goes first to the current tab's own key handler. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Tabs 1 and 4 have no handler here, so their keys go straight to the activity's default
        // handling.
        switch (current) {
            case 0:
                handled = IndexHomeNewFragment.handleBackKey(keyCode, event);
                break;
            case 2:
                handled = IndexNineNewFragment.isNotBackKey(keyCode, event);
                break;
            case 3:
                handled = IndexDdqNewFragment.isNotBackKey(keyCode, event);
                break;
            case 5:
                handled = IndexPersonalCenterFragment.isNotBackKey(keyCode, event);
                break;
            default:
                handled = false;
        }
        // The activity's default handling runs only when the tab's handler returns false; if tab
        // 2's handler returns true, the key stops there.
        return handled || super.onKeyDown(keyCode, event);
    }

    /** Push intents go to the current tab. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        tabs[current].onNewIntent(intent);
    }

    /** Reloads the home tab's sign state. */
    public void refreshStatus() {
        // tabs[0] is null after refreshContent has run while another tab was shown, and stays null
        // until tab 0 is shown again.
        new HotSearchCache((IndexHomeView) tabs[0]).loadSignState();
    }

    /** Drops the other tabs, and the category tab's pages, so that they load afresh when shown again. */
    public void refreshContent() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            // The shown tab is kept so the screen doesn't go blank; the dropped tabs are rebuilt
            // by newTab when shown.
            if (i != current && tabs[i] != null) {
                transaction.remove(tabs[i]);
                tabs[i] = null;
            }
        }
        // The category tab's pages sit in the same fragment manager, so they are removed here too,
        // but only while the category tab isn't shown.
        for (Fragment page : getSupportFragmentManager().getFragments()) {
            if (page instanceof CategoryLevel2Fragment && current != 1) {
                transaction.remove(page);
            }
        }
        transaction.commitNow();
    }
}
