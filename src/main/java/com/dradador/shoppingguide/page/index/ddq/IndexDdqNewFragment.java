/*
 * Parent fragment that holds a tab indicator, a view pager, and loading and error layouts, and
 * hands them to IndexDdqPresenterImpl through IndexDdqView. inflateViews stores the
 * floating-button, coordinator and app-bar views in static fields, which IndexDdqNewListFragment
 * pages read through the static getters. onViewReady records the app bar's vertical offset into
 * scrollOffset, and loadIfReady then asks the presenter for data once presenterReady and viewReady
 * are both set and the pager has no adapter yet. onDestroyView unbinds the views and clears every
 * static view field.
 */
package com.dradador.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.dradador.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.dradador.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.dradador.shoppingguide.ui.widget.HackyViewPager;
import com.dradador.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.dradador.shoppingguide.util.analytics.EventTracker;
import com.dradador.shoppingguide.util.log.Logger;

public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqView {

    /**
     * 滚动的偏移
     */
    public static int scrollOffset = 0;


    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;


    private IndexDdqPresenter presenter;

    /**
     * These static fields hold the views of the most recently inflated instance, so list pages can
     * reach them without a reference to this fragment; all of them are nulled in onDestroyView.
     */
    private static RelativeLayout floatBtnLayout;
    private static LinearLayout floatNumLayout;
    private static LinearLayout floatToTopLayout;
    private static TextView floatNumCurrentText;
    private static TextView floatNumTotalText;

    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;


    /*** 监听KeyCode ****/
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Returns true for every key except back; the event argument is not consulted.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }


    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }


    /**
     * 创建实例，tag 存入参数
     */
    public static IndexDdqNewFragment newInstance(String tag) {
        // The tag goes into the arguments bundle under the key "tag".
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public LinearLayout getErrorLayout() {
        return this.linearErrorReload;
    }

    @Override
    public Button getErrorButton() {
        return this.btnErrorReload;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        if (userVisible) {
        }
    }

    @Override
    protected void onViewReady() {

        // appBarLayout must already have been set by inflateViews; otherwise this call throws a
        // NullPointerException.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                scrollOffset = verticalOffset;
            }
        });

        // viewReady has to be set before loadIfReady, because its guard needs both presenterReady
        // and viewReady to be true.
        viewReady = true;
        loadIfReady();
    }

    @Override
    public void createPresenter() {
        presenter = new IndexDdqPresenterImpl(this);
    }

    @Override
    protected void loadIfReady() {
        if (presenterReady && viewReady) {
            try {
                // Data is loaded only while the pager has no adapter, so showing the page again
                // after data has arrived does not reload it. Any exception is logged and
                // swallowed.
                if (viewpager.getAdapter() == null) {
                    if (viewpager != null) {
                        presenter.loadData();
                    }
                }

            } catch (Exception e) {
                Logger.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);
        // These views go into static fields rather than @Bind fields, so list pages can read them
        // through the static getters.
        floatBtnLayout = rootView.findViewById(R.id.relative_float_btn);
        floatNumLayout = rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = rootView.findViewById(R.id.linear_float_btn_to_top);
        floatNumCurrentText = rootView.findViewById(R.id.tv_float_btn_num_current);
        floatNumTotalText = rootView.findViewById(R.id.tv_float_btn_num_total);
        coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = rootView.findViewById(R.id.app_bar_layout);
    }


    @Override
    protected void trackPageView() {
        super.trackPageView();
        // The page is tracked with an empty label.
        EventTracker.trackPage(getContext(), "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding and nulling the statics drops the references to this view tree; a list
        // fragment that calls the static getters after this gets null.
        ButterKnife.unbind(this);
        floatBtnLayout = null;
        floatNumLayout = floatToTopLayout = null;
        floatNumCurrentText = floatNumTotalText = null;
        coordinatorLayout = null;
        appBarLayout = null;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public FragmentManager getFragManager() {
        // Returns the child fragment manager, so fragments it manages are nested inside this one.
        return getChildFragmentManager();
    }

    @Override
    public RelativeLayout getTabBackground() {
        return relativeTabBac;
    }

    @Override
    public RecyclerIndicatorView getRecIndicator() {
        return recIndicator;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

}
