/*
 * Declares what a personal center presenter can get from its screen: 24 getters that each return
 * one widget of the layout, for the header, sign-in, points, goods status and three tool grids,
 * plus the hosting Activity. The fragment implements it by returning its bound fields, so results
 * are null outside the bind/unbind window.
 */
package com.dradador.shoppingguide.page.index.personal;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradador.shoppingguide.ui.widget.MyGridView;

public interface PersonalCenterView {
    LinearLayout getLinearPersonalCenterActivityBase();
    MyGridView getGridPersonalCenterActivity();
    /**
     * The only method that does not return a widget; it gives the presenter the hosting Activity.
     */
    Activity getHostActivity();
    TextView getTvPersonalModulePointInfoNum();
    TextView getTvPersonalModulePointInfoEstimateThisMonth();
    LinearLayout getLinearPersonalCenterToolsBase();
    MyGridView getGridPersonalCenterTools();
    ImageView getImgPersonalUserLogo();
    TextView getTvPersonalLoginRegister();
    RelativeLayout getRelativeSignBase();
    TextView getTvSignRemind();
    LinearLayout getLinearPersonalSignIn();
    LinearLayout getLinearNotSignRemind();
    TextView getTvNotSignRemind();
    LinearLayout getLinearPersonalPointInfo();
    LinearLayout getLinearPersonalModulePointInfoRules();
    LinearLayout getLinearPersonalModulePointInfoWithdraw();
    LinearLayout getLinearPersonalModulePointInfoStore();
    TextView getTvPersonalModulePointInfoEstimateToday();
    LinearLayout getLinearPersonalGoodsStatus();
    LinearLayout getLinearToMyOrder();
    LinearLayout getLinearToCollect();
    LinearLayout getLinearToFootprint();
    LinearLayout getLinearPersonalCenterTkToolsBase();
    MyGridView getGridPersonalCenterTkTools();
}
