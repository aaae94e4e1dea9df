/*
 * Lists what the order search screen gives its presenter: the activity, the order number field,
 * the search button, and the loading layout with its message.
 */
package com.dradador.shoppingguide.page.point;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.dradador.shoppingguide.ui.activity.base.BaseActivity;
import com.dradador.shoppingguide.ui.widget.CleanableEditText;

/**
 * View contract of MyOrderSearchActivity.
 */
public interface OrderSearchView {

    BaseActivity getBaseActivity();

    CleanableEditText getEdtOrderSearchOrderNo();

    LinearLayout getLinearOrderSearchDoSearch();

    LinearLayout getLinearLoading();

    TextView getCustomDialogProgressMessage();
}
