/*
 * Hosts the personal center tab of the home screen. It inflates the layout, sizes the two top
 * background views to the display height, binds its view fields with ButterKnife and hands them to
 * a PersonalCenterPresenter through the PersonalCenterView getters. createPresenter has to run
 * before onFragmentViewReady, which calls presenter.init without a null check, then wires the
 * settings click and the scroll listener and marks the view ready. Each time the fragment is shown
 * while visible, it asks the presenter to refresh user, points and module data and records a page
 * view. Bound fields hold views from onCreateView until onDestroyView unbinds them.
 */
package com.dradador.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.page.index.personal.presenter.PersonalCenterPresenter;
import com.dradador.shoppingguide.page.index.personal.presenter.PersonalCenterPresenterImpl;
import com.dradador.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.dradador.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.dradador.shoppingguide.ui.widget.MyGridView;
import com.dradador.shoppingguide.ui.widget.NotifyingScrollView;
import com.dradador.shoppingguide.util.ScrollAlphaUtil;
import com.dradador.shoppingguide.util.common.DisplayUtil;
import com.dradador.shoppingguide.util.stat.PageStatTracker;

/**
 * 首页 - 我的
 */
public class IndexPersonalCenterFragment
        extends
        BaseChildFragment
        implements
        View.OnClickListener, PersonalCenterView
{
    
    /**
     * Created in createPresenter with this fragment as its view. onFragmentViewReady uses it
     * directly, while onFragmentShown checks it for null first.
     */
    private PersonalCenterPresenter presenter;
    
    /**
     * 顶部背景布局
     */
    View            topBase, topBaseSecondary;
    /**
     * 滑动最外层
     */
    @Bind(R.id.scroll_personal)
    NotifyingScrollView scrollPersonal;
    /**
     * 标题布局
     */
    @Bind(R.id.linear_personal_title_base)
    LinearLayout        linear_personal_title_base;
    /**
     * 进入设置
     */
    @Bind(R.id.linear_personal_to_setting)
    LinearLayout        linear_personal_to_setting;
    
    /**
     * Header views for the user: the avatar, the login/register text and the sign-in group. None
     * of them gets a click listener in this class; they are handed out only through the getters.
     */
    @Bind(R.id.img_personal_user_logo)
    ImageView      img_personal_user_logo;
    @Bind(R.id.tv_personal_login_register)
    TextView       tv_personal_login_register;
    @Bind(R.id.relative_sign_base)
    RelativeLayout relative_sign_base;
    @Bind(R.id.linear_personal_sign_in)
    LinearLayout   linear_personal_sign_in;
    @Bind(R.id.tv_sign_remind)
    TextView       tv_sign_remind;
    @Bind(R.id.linear_not_sign_remind)
    LinearLayout   linear_not_sign_remind;
    @Bind(R.id.tv_not_sign_remind)
    TextView       tv_not_sign_remind;
    /**
     * 个人中心积分点 模块
     */
    @Bind(R.id.linear_personal_point_info)
    LinearLayout linear_personal_point_info;
    /**
     * 积分规则
     */
    @Bind(R.id.linear_personal_module_point_info_rules)
    LinearLayout linear_personal_module_point_info_rules;
    /**
     * 积分的数量
     */
    @Bind(R.id.tv_personal_module_point_info_num)
    TextView     tv_personal_module_point_info_num;
    /**
     * 提现
     */
    @Bind(R.id.linear_personal_module_point_info_withdraw)
    LinearLayout linear_personal_module_point_info_withdraw;
    /**
     * 积分商城
     */
    @Bind(R.id.linear_personal_module_point_info_store)
    LinearLayout linear_personal_module_point_info_store;
    /**
     * 本月预估值
     */
    @Bind(R.id.tv_personal_module_point_info_estimate_this_month)
    TextView     tv_personal_module_point_info_estimate_this_month;
    /**
     * 今日预估值
     */
    @Bind(R.id.tv_personal_module_point_info_estimate_today)
    TextView     tv_personal_module_point_info_estimate_today;
    /**
     * 商品状态
     */
    @Bind(R.id.linear_personal_goods_status)
    LinearLayout linear_personal_goods_status;
    /**
     * 我的订单
     */
    @Bind(R.id.linear_to_my_order)
    LinearLayout linear_to_my_order;
    /**
     * 我的收藏
     */
    @Bind(R.id.linear_to_collect)
    LinearLayout linear_to_collect;
    /**
     * 我的足迹
     */
    @Bind(R.id.linear_to_footprint)
    LinearLayout linear_to_footprint;
    /**
     * 淘客工具
     */
    @Bind(R.id.linear_personal_center_tk_tools_base)
    LinearLayout linear_personal_center_tk_tools_base;
    /**
     * Each of the three grid sections pairs a container LinearLayout with a MyGridView, and both
     * are returned by getters of their own.
     */
    @Bind(R.id.grid_personal_center_tk_tools)
    MyGridView   grid_personal_center_tk_tools;
    /**
     * 活动专区
     */
    @Bind(R.id.linear_personal_center_activity_base)
    LinearLayout linear_personal_center_activity_base;
    @Bind(R.id.grid_personal_center_activity)
    MyGridView   grid_personal_center_activity;
    /**
     * 常用工具
     */
    @Bind(R.id.linear_personal_center_tools_base)
    LinearLayout linear_personal_center_tools_base;
    @Bind(R.id.grid_personal_center_tools)
    MyGridView   grid_personal_center_tools;
    
    
    /**
     * @param height
     * 改变顶部布局的高度
     */
    private void setTopBaseHeight(int height) {
        // Builds a new RelativeLayout.LayoutParams on each call and sets that same instance on
        // both top views, so the two always get equal size. For example, with height 1920 both get
        // MATCH_PARENT width and a height of 1920.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Replaces the MATCH_PARENT height given to the constructor with the requested value.
        params.height = height;
        topBase.setLayoutParams(params);
        topBaseSecondary.setLayoutParams(params);
    }
    
    /**
     * 拦截返回键
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // True for every key except KEYCODE_BACK. The event argument is never read, so only the
        // key code decides.
        return !(keyCode == KeyEvent.KEYCODE_BACK);
    }
    
    /**
     * 初始化滑动监听器
     */
    private void initScrollListener() {
        // On each scroll event, passes the new and previous vertical offsets to
        // ScrollAlphaUtil.updateAlpha, once for the top background and once for the title bar, so
        // both react to the same y and oldy. The horizontal offsets are ignored.
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener()
        {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y,
                          int oldx, int oldy)
            {
                ScrollAlphaUtil.updateAlpha(getContext(), y, oldy, topBase);
                ScrollAlphaUtil.updateAlpha(getContext(), y, oldy,
                        linear_personal_title_base);
            }
        });
    }
    
    /**
     * 跳转设置
     */
    private void openSettings(){
        // Starts the settings screen from the host activity. If this runs while the fragment is
        // detached, getActivity returns null and the call throws a NullPointerException.
        getActivity().startActivity(new Intent(getActivity(), UserSettingNewActivity.class));
    }
    
    /**
     * Stores the tag in the argument bundle under the key "tag". Android keeps fragment arguments
     * when it re-creates the fragment, which does not happen for constructor parameters. Nothing
     * in this class reads the tag back.
     */
    public static IndexPersonalCenterFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexPersonalCenterFragment fragment = new IndexPersonalCenterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    
    /**
     * This getter and the others like it implement PersonalCenterView by returning the bound
     * fields directly, so they return null before bind and after unbind.
     */
    @Override
    public LinearLayout getLinearPersonalCenterActivityBase() {
        return linear_personal_center_activity_base;
    }
    
    @Override
    public MyGridView getGridPersonalCenterActivity() {
        return grid_personal_center_activity;
    }
    
    /**
     * Returns the base class's activity field instead of calling getActivity.
     */
    @Override
    public Activity getHostActivity() {
        return activity;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // super.onCreateView supplies the root view. ButterKnife.bind then fills every @Bind field
        // from it, so those fields are null before this point, and bind throws if a required id is
        // missing.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }
    
    @Override
    public void onNewIntent(Intent intent) {
    }
    
    @Override
    protected void onFragmentHidden() {
        super.onFragmentHidden();
        if (isVisible) {
        }
    }
    
    @Override
    protected void onFragmentViewReady() {
        // presenter.init has no null check, so createPresenter must already have run. isViewReady
        // is set before loadDataIfReady because that method returns early while it is false.
        linear_personal_to_setting.setOnClickListener(this);
        presenter.init();
        // 设置滚动监听器
        initScrollListener();
        isViewReady = true;
        loadDataIfReady();
    }
    
    @Override
    public void createPresenter() {
        // Passes this fragment to the presenter as its PersonalCenterView.
        presenter = new PersonalCenterPresenterImpl(this);
    }
    
    @Override
    public TextView getTvPersonalModulePointInfoNum() {
        return tv_personal_module_point_info_num;
    }
    
    @Override
    public TextView getTvPersonalModulePointInfoEstimateThisMonth() {
        return tv_personal_module_point_info_estimate_this_month;
    }
    
    @Override
    public LinearLayout getLinearPersonalCenterToolsBase() {
        return linear_personal_center_tools_base;
    }
    
    @Override
    public MyGridView getGridPersonalCenterTools() {
        return grid_personal_center_tools;
    }
    
    @Override
    public ImageView getImgPersonalUserLogo() {
        return img_personal_user_logo;
    }
    
    @Override
    protected void loadDataIfReady() {
        // Returns early unless both isDataLoaded and isViewReady are true.
        if (!isDataLoaded || !isViewReady) {
            return;
        }
        try {
            isDataLoaded = true;
        } catch (Exception e) {
        }
        
    }
    
    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState)
    {
        // attachToRoot is false, so the container only supplies layout parameters and the view is
        // not attached here.
        rootView = inflater.inflate(R.layout.fragment_index_personal_center, container, false);
        int displayHeight = DisplayUtil.getDisplayHeight();
        topBase = rootView.findViewById(R.id.index_personal_top_base);
        // The two top background views are not bound by ButterKnife, so they are found directly on
        // rootView. setTopBaseHeight needs both to be non-null.
        topBaseSecondary = rootView.findViewById(R.id.index_personal_top_base1);
        setTopBaseHeight(displayHeight);
    }
    
    @Override
    protected void onFragmentShown() {
        super.onFragmentShown();
        // The refresh runs only while isVisible is set. The null check skips it if createPresenter
        // has not run yet.
        if (isVisible) {
            // 可见时刷新界面
            if (presenter != null) {
                // User info, points and modules are refreshed in this order on every show, not
                // only the first.
                presenter.refreshUserInfo();
                presenter.refreshPointInfo();
                presenter.refreshModules();
            }
            PageStatTracker.trackPage(getContext(), "");
        }
    }
    
    @Override
    public TextView getTvPersonalLoginRegister() {
        return tv_personal_login_register;
    }
    
    @Override
    public RelativeLayout getRelativeSignBase() {
        return relative_sign_base;
    }
    
    @Override
    public TextView getTvSignRemind() {
        return tv_sign_remind;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class teardown and nulls every bound field, so any later getter call
        // returns null.
        ButterKnife.unbind(this);
    }
    
    @Override
    public LinearLayout getLinearPersonalSignIn() {
        return linear_personal_sign_in;
    }
    
    @Override
    public LinearLayout getLinearNotSignRemind() {
        return linear_not_sign_remind;
    }
    
    @Override
    public TextView getTvNotSignRemind() {
        return tv_not_sign_remind;
    }
    
    @Override
    public LinearLayout getLinearPersonalPointInfo() {
        return linear_personal_point_info;
    }
    
    @Override
    public LinearLayout getLinearPersonalModulePointInfoRules() {
        return linear_personal_module_point_info_rules;
    }
    
    @Override
    public LinearLayout getLinearPersonalModulePointInfoWithdraw() {
        return linear_personal_module_point_info_withdraw;
    }
    
    @Override
    public void onClick(View v) {
        // Only the settings row is handled; clicks from other ids match no case and do nothing.
        switch (v.getId()){
            case R.id.linear_personal_to_setting:
                openSettings();
                break;
        }
    }
    
    @Override
    public LinearLayout getLinearPersonalModulePointInfoStore() {
        return linear_personal_module_point_info_store;
    }
    
    @Override
    public TextView getTvPersonalModulePointInfoEstimateToday() {
        return tv_personal_module_point_info_estimate_today;
    }
    
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
    }
    
    @Override
    public LinearLayout getLinearPersonalGoodsStatus() {
        return linear_personal_goods_status;
    }
    
    @Override
    public void onFragmentStop() {
        super.onFragmentStop();
        if (isVisible) {
        }
    }
    
    @Override
    public LinearLayout getLinearToMyOrder() {
        return linear_to_my_order;
    }
    
    @Override
    public LinearLayout getLinearToCollect() {
        return linear_to_collect;
    }
    
    @Override
    public LinearLayout getLinearToFootprint() {
        return linear_to_footprint;
    }
    
    @Override
    public LinearLayout getLinearPersonalCenterTkToolsBase() {
        return linear_personal_center_tk_tools_base;
    }
    
    /**
     * With this getter the fragment exposes 24 views plus the activity. The scroll view, the title
     * bar and the settings row are not exposed.
     */
    @Override
    public MyGridView getGridPersonalCenterTkTools() {
        return grid_personal_center_tk_tools;
    }
}
