/*
 * Hosts a page with a top navigation list, a tab strip, a view pager, and loading and
 * network-error views, and leaves loading, refreshing and URL opening to an IndexNinePresenter
 * created in initPresenter. inflateViews builds the root view and stores the swipe layout,
 * coordinator and app bar in static fields. initViews depends on those fields, so it must run
 * after inflateViews: it adds the tab layout, finds the floating-button views, registers an
 * app-bar offset listener and calls loadData. Many views live in static fields with static getters
 * so other classes can reach them, and onDestroyView nulls all of them along with the ButterKnife
 * bindings.
 */
package com.dradador.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.aapush.bean.IntentDataBean;
import com.dradador.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.dradador.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.dradador.shoppingguide.ui.widget.HackyViewPager;
import com.dradador.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dradador.shoppingguide.util.common.DisplayUtil;
import com.dradador.shoppingguide.util.log.Logger;
import com.dradador.shoppingguide.util.stat.PageStatTracker;
import com.dradador.shoppingguide.util.intent.IntentNavigator;

/**
 * explain:九块九包邮
 */
public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener,
        IndexNineView {

    /**
     * Holds the URL taken from a push intent; jumpPending is set and cleared inside the same
     * onNewIntent call, so it is false between calls.
     */
    private String jumpUrl = "";
    private boolean jumpPending = false;

    /**
     * Returns false only for the back key and true for every other key code; the event argument is
     * never read, for example KEYCODE_BACK gives false and KEYCODE_MENU gives true.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Gets top padding equal to the status bar height in inflateViews, so the page content starts
     * below the status bar.
     */
    private LinearLayout linearTopBase;

    //九块九二级分类
    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;

    //加载中和超时重试
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;         //超时设置跳转
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    private CustomTabLayout tabLayout;
    /**
     * Static and public, so a second instance's inflateViews overwrites the first one's layout; it
     * is null outside the window between inflateViews and onDestroyView.
     */
    public static SwipeToLoadLayout swipeToLoadLayout;
    private IndexNinePresenter presenter;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;

    //悬浮按钮
    private static RelativeLayout relativeFloatBtn;
    /**
     * Float-button views are found from rootView in initViews, exposed through the static getters
     * below and nulled in onDestroyView.
     */
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    /**
     * Latest offset reported by the app bar listener, 0 when the bar is fully expanded and
     * negative as it collapses; it is shared across instances because it is static.
     */
    public static int verticalOffset = 0;

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    // newInstance constructor for creating fragment with arguments
    public static IndexNineNewFragment newInstance(String moduleTag) {
        // The module tag travels in the argument bundle under the key "tag".
        Bundle fragmentBundle = new Bundle();
        fragmentBundle.putString("tag", moduleTag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(fragmentBundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Both the INTENT_FROM_TYPE extra and the serialized intentBean must be present, or the
        // intent is only logged; presenter must already exist, because openUrl is called on it
        // directly.
        Logger.debug("IndexNineNewFragment" + "---onNewIntent--push--intent-->" + intent);
        String intentFromType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        Logger.debug("IndexNineNewFragment" + "--onNewIntent-push-intent_from_type-->" + intentFromType);
        if (intentFromType != null && intentDataBean != null) {
            jumpUrl = intentDataBean.getUrl();
            jumpPending = true;
            Logger.debug("IndexNineNewFragment" + "--onNewIntent-push-jumpPage-->" + jumpUrl);
            // jumpPending was set just above, so this branch always runs and the URL opens
            // immediately before the flag is reset.
            if (jumpPending) {
                presenter.openUrl(jumpUrl);
                jumpPending = false;
            }
        }
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        if (firstVisible) {
        }
    }

    @Override
    protected void initViews() {
        // Inflating with attachToRoot false and then adding the view keeps the layout params
        // generated for indicatorBase.
        indicatorBase.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine_new,
                indicatorBase, false));
        tabLayout = indicatorBase.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        tabLayout.setScrollOffset(5);
        // Pull to refresh starts disabled and is switched on only by the offset listener below.
        swipeToLoadLayout.setOnRefreshListener(this);
        //默认不执行刷新
        swipeToLoadLayout.setRefreshEnabled(false);

        //悬浮按钮初始化
        relativeFloatBtn = rootView.findViewById(R.id.relative_float_btn);
        linearFloatBtnNum = rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = rootView.findViewById(R.id.linear_float_btn_to_top);
        tvFloatBtnNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);

        //只有顶部完全展开时才允许下拉刷新
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                verticalOffset = offset;
                // Offset 0 means the app bar is fully expanded and refresh is enabled; any
                // collapse, for example offset -40, disables it so a downward drag scrolls the bar
                // instead.
                if (verticalOffset >= 0) {
                    swipeToLoadLayout.setRefreshEnabled(true);
                } else {
                    swipeToLoadLayout.setRefreshEnabled(false);
                }
            }
        });

        // Must be set before loadData, which returns without loading while this flag is false.
        viewsInitialized = true;
        loadData();
        setNetSettingListener();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexNinePresenter(this);
    }

    public void setNetSettingListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentNavigator.openNetSetting(IndexNineNewFragment.this.getActivity());
            }
        });
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void loadData() {
        // Loads only when the page is both visible and initialized, and only while the pager has
        // no adapter, so repeated calls request the first page once; any exception from the
        // presenter is logged and swallowed.
        if (visible && viewsInitialized) {
            //初始化数据
            try {
                if (viewpager.getAdapter() == null) {
                    presenter.loadPage(70002);
                }
            } catch (Exception e) {
                Logger.error("IndexNineNewFragment-loadData-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before initViews, which depends on swipeToLoadLayout and appBarLayout having been
        // assigned here.
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
        linearTopBase = rootView.findViewById(R.id.index_nine_top_base);
        linearTopBase.setPadding(0, DisplayUtil.getStatusBarHeight(), 0, 0);
        swipeToLoadLayout = rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    protected void trackPageView() {
        super.trackPageView();
        // Records a page view with this page's tag and an empty second argument, after the base
        // class's own tracking.
        PageStatTracker.trackPage(getPageTag(), "");
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * explain:下拉刷新方法
     */

    @Override
    public void onRefresh() {
        // Reached only through the swipe layout, which the offset listener enables only when the
        // app bar is fully expanded.
        presenter.refresh();
    }

    @Override
    public android.support.v4.app.FragmentManager getSupportFragmentManager() {
        // Callers using the view interface get this fragment's child manager, not the activity's,
        // so any fragments they add are nested in this page.
        return getChildFragmentManager();
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife fields first, then nulls the static views so they do not keep a
        // destroyed layout reachable from class-level state.
        ButterKnife.unbind(this);
        swipeToLoadLayout = null;
        coordinatorLayout = null;
        appBarLayout = null;
        relativeFloatBtn = null;
        linearFloatBtnNum = linearFloatBtnToTop = null;
        tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
    }

    @Override
    public RecyclerView getNavigationRecycler() {
        return recyclerNineNewNavigation;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getLoadingView() {
        return linearLoading;
    }

    @Override
    public LinearLayout getErrorReloadView() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }
}
