package com.dradador.shoppingguide.page.halffare;

import android.support.v4.app.FragmentActivity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class HalfFareNewActivity extends FragmentActivity {

    private static RelativeLayout listTopLayout;
    private static LinearLayout listBottomLayout, listFooterLayout;
    private static TextView listTitleView, listSubtitleView;

    public static RelativeLayout getListTopLayout() {
        return listTopLayout;
    }

    public static LinearLayout getListBottomLayout() {
        return listBottomLayout;
    }

    public static TextView getListTitleView() {
        return listTitleView;
    }

    public static TextView getListSubtitleView() {
        return listSubtitleView;
    }

    public static LinearLayout getListFooterLayout() {
        return listFooterLayout;
    }
}
