/*
 * Connects BrandDetailActivity's eleven view fields to the views in a layout, and clears them
 * again. bind looks up each id in source through the Finder, casts the view to the field's type
 * and stores it on the target. unbind sets the same eleven fields back to null, so bind must come
 * first. The quoted field names are used only as labels in error messages.
 */
package com.dradador.shoppingguide.page.brand;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * T can be BrandDetailActivity or any subclass, because the fields are assigned directly on
 * target, so those fields cannot be private.
 */
public class BrandDetailActivity$$ViewBinder<T extends BrandDetailActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order. findRequiredView throws if source has no view with the id, so a
   * layout that lacks any of these views fails here rather than later with a NullPointerException.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back'");
    target.linear_left_back = finder.castView(view, R.id.linear_left_back, "field 'linear_left_back'");
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tv_top_title'");
    target.tv_top_title = finder.castView(view, R.id.tv_top_title, "field 'tv_top_title'");
    view = finder.findRequiredView(source, R.id.linear_brand_change_title_base, "field 'linear_brand_change_title_base'");
    target.linear_brand_change_title_base = finder.castView(view, R.id.linear_brand_change_title_base, "field 'linear_brand_change_title_base'");
    view = finder.findRequiredView(source, R.id.linear_left_back1, "field 'linear_left_back1'");
    target.linear_left_back1 = finder.castView(view, R.id.linear_left_back1, "field 'linear_left_back1'");
    view = finder.findRequiredView(source, R.id.tv_top_title1, "field 'tv_top_title1'");
    target.tv_top_title1 = finder.castView(view, R.id.tv_top_title1, "field 'tv_top_title1'");
    // The quoted name here is the field name, mSwipeToLoadLayout, not the id swipeToLoadLayout. An
    // error message would report the field.
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipe_target'");
    target.swipe_target = finder.castView(view, R.id.swipe_target, "field 'swipe_target'");
    view = finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.linear_net_error_reload, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
    target.tvNetErrorGoNetSetting = finder.castView(view, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
    view = finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.btn_net_error_reload, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
    target.linearLoading = finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
  }

  /**
   * Nulls every field that bind set, so the target no longer holds the views. Reading a field
   * after this returns null.
   */
  @Override public void unbind(T target) {
    target.linear_left_back = null;
    target.tv_top_title = null;
    target.linear_brand_change_title_base = null;
    target.linear_left_back1 = null;
    target.tv_top_title1 = null;
    target.mSwipeToLoadLayout = null;
    target.swipe_target = null;
    target.linearErrorReload = null;
    target.tvNetErrorGoNetSetting = null;
    target.btnErrorReload = null;
    target.linearLoading = null;
  }
}
