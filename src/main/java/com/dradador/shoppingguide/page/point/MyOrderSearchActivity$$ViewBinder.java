/*
 * Fills the ten view fields of a MyOrderSearchActivity from its layout in bind() and clears them
 * in unbind(). The fields cover the title bar, the order-number input and search button, the
 * loading panel with its message, and the network-error panel that the activity and its presenter
 * reach through getters.
 */
package com.dradador.shoppingguide.page.point;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.ui.widget.CleanableEditText;

public class MyOrderSearchActivity$$ViewBinder<T extends MyOrderSearchActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every id is required. findRequiredView fails when source lacks it, and castView fails when
     * the view has a different type, naming the field in the error. view_title_cut_line skips
     * castView because its field is a plain View, so any view type is accepted there.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.linear_left_back = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back'"), R.id.linear_left_back, "field 'linear_left_back'");
        target.tv_top_title = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_top_title, "field 'tv_top_title'"), R.id.tv_top_title, "field 'tv_top_title'");
        target.view_title_cut_line = (View)finder.findRequiredView(source, R.id.view_title_cut_line, "field 'view_title_cut_line'");
        target.edt_order_search_order_no = (CleanableEditText)finder.castView((View)finder.findRequiredView(source, R.id.edt_order_search_order_no, "field 'edt_order_search_order_no'"), R.id.edt_order_search_order_no, "field 'edt_order_search_order_no'");
        target.linear_order_search_do_search = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_order_search_do_search, "field 'linear_order_search_do_search'"), R.id.linear_order_search_do_search, "field 'linear_order_search_do_search'");
        target.linearLoading = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");
        target.custom_dialog_progress_message = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.custom_dialog_progress_message, "field 'custom_dialog_progress_message'"), R.id.custom_dialog_progress_message, "field 'custom_dialog_progress_message'");
        // These three network-error views use the same ids as in the two order-list fragment
        // binders, so the layouts share that panel's id scheme.
        target.linearErrorReload = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'"), R.id.linear_net_error_reload, "field 'linearErrorReload'");
        target.tvNetErrorGoNetSetting = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'"), R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
        target.btnErrorReload = (Button)finder.castView((View)finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'"), R.id.btn_net_error_reload, "field 'btnErrorReload'");
    }

    /**
     * Nulls the same ten fields that bind() filled. After this, the activity's view getters return
     * null.
     */
    @Override
    public void unbind(T target) {
        target.linear_left_back = null;
        target.tv_top_title = null;
        target.view_title_cut_line = null;
        target.edt_order_search_order_no = null;
        target.linear_order_search_do_search = null;
        target.linearLoading = null;
        target.custom_dialog_progress_message = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;
    }
}
