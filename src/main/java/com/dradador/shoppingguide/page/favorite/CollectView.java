/*
 * Exposes IndexCollectFragment's widgets to the code that runs the favourites list, so that code
 * needs no fragment type: the select-all bar, the invalid-goods bar, the manage toggle and delete
 * bar, the goods list with its swipe, loading, error and not-logged-in layouts, and the host
 * activity.
 */
package com.dradador.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * View contract of IndexCollectFragment.
 */
public interface CollectView {

    CheckBox getCollectAllCheckBox();

    TextView getCollectManageText();

    TextView getCollectAllRemindText();

    LinearLayout getInvalidCheckBoxLayout();

    /**
     * The select-all count is three texts, a left bracket, the number and a right bracket, and the
     * invalid bar repeats the same pattern.
     */
    TextView getCollectAllBracketLeft();

    TextView getCollectAllNumText();

    TextView getCollectAllBracketRight();

    LinearLayout getCollectDeleteLayout();

    RecyclerView getGoodsRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();

    TextView getLoadingMessageText();

    LinearLayout getNotLoginLayout();

    Activity getHostActivity();

    LinearLayout getInvalidBaseLayout();

    CheckBox getInvalidCheckBox();

    TextView getInvalidRemindText();

    TextView getInvalidBracketLeft();

    TextView getInvalidNumText();

    TextView getInvalidBracketRight();

    LinearLayout getAllBaseLayout();

    LinearLayout getAllCheckBoxLayout();

    LinearLayout getCollectManageLayout();
}
