/*
 * Hosts the collection screen as the view side of a presenter. onCreateView binds the layout's
 * views to the @Bind fields, and the CollectView getters hand them to CollectPresenterImpl, which
 * is created with this fragment. initData wires the swipe refresh, initializes the presenter and
 * issues the first request. onVisible and onRefresh issue later requests, and onVisible also runs
 * a one-time login check. onDestroyView unbinds the fields, after which the getters return null.
 */
package com.dradador.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.page.favorite.CollectView;
import com.dradador.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.dradador.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.dradador.shoppingguide.page.personal.login.UserLoginActivity;
import com.dradador.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.dradador.shoppingguide.util.common.DisplayUtil;
import com.dradador.shoppingguide.util.common.LoginChecker;
import com.dradador.shoppingguide.util.log.Logger;
import com.dradador.shoppingguide.util.stat.PageStatTracker;
import core.helper.CollectHelper;

/**
 * 首页-我的收藏
 */

public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, CollectView {
    /**
     * Starts as "Title" in the constructor and is replaced by an empty string in initData, which
     * is what tvGoodsListTitle shows.
     */
    private String title;
    protected CollectHelper helper;

    private LinearLayout topBaseLayout;

    /**
     * Once set, loginRedirected stays true for the life of this instance, so checkLoginStatus acts
     * at most once however often the fragment becomes visible.
     */
    private boolean loginRedirected;

    /**
     * Assigned only in createPresenter. initData, onVisible and onRefresh dereference it without a
     * null check, so createPresenter must run before any of them.
     */
    private CollectPresenter presenter;

    /** View */
    @Bind(R.id.linear_left_back)
    LinearLayout linearRightBack;
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;
    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;
    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;
    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;
    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;
    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;
    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;
    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;
    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;

    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;  //去设置网络
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;                      //重新加载

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;

    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;
    @Bind(R.id.btn_to_login)
    TextView btn_to_login;


    /**
     * These getters implement CollectView by returning the bound fields directly. They hold views
     * only between ButterKnife.bind in onCreateView and unbind in onDestroyView, and return null
     * outside that span.
     */
    @Override
    public CheckBox getCollectAllCheckBox() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getCollectManageText() {
        return tv_collect_manage;
    }

    @Override
    public TextView getCollectAllRemindText() {
        return tv_collect_all_remind;
    }

    @Override
    public LinearLayout getInvalidCheckBoxLayout() {
        return linear_invalid_cbx;
    }

    @Override
    public TextView getCollectAllBracketLeft() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getCollectAllNumText() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getCollectAllBracketRight() {
        return tv_collect_all_bracket2;
    }

    @Override
    public LinearLayout getCollectDeleteLayout() {
        return linear_collect_delete;
    }

    @Override
    public RecyclerView getGoodsRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public TextView getLoadingMessageText() {
        return tvLoadingMessage;
    }

    @Override
    public LinearLayout getNotLoginLayout() {
        return linear_not_login;
    }


    public IndexCollectFragment() {
        title = "Title";
        loginRedirected = false;
    }

    /**
     * The tag goes into the arguments bundle under the key "tag"; arguments survive the fragment
     * being recreated by the system, while constructor-set fields do not.
     */
    public static IndexCollectFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binding runs on the root returned by super.onCreateView; a missing or mistyped view throws
     * here instead of later.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so container only supplies layout parameters and the
        // parent attaches the view itself; rootView is an inherited field.
        rootView = inflater.inflate(R.layout.fragment_index_collect, container, false);
        helper = new CollectHelper();
        topBaseLayout = rootView.findViewById(R.id.index_collect_top_base);
        // The top padding equals the status bar height, so the header starts below the status bar;
        // the other three paddings are reset to 0.
        topBaseLayout.setPadding(0, DisplayUtil.getStatusBarHeight(), 0, 0);
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    /**
     * Needs both the bound views and the presenter, so it must follow ButterKnife.bind and
     * createPresenter. isPrepared is set first so that loadData, called last, passes its
     * isPrepared check. presenter.init runs before the first request, which uses 70002, while
     * later requests use 70001.
     */
    @Override
    protected void initData() {
        isPrepared = true;
        mSwipeToLoadLayout.setOnRefreshListener(this);
        title = "";
        tvGoodsListTitle.setText(title);
        presenter.init();
        presenter.requestData(70002);
        loadData();
    }

    @Override
    public void createPresenter() {
        presenter = new CollectPresenterImpl(this);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // isInitialized is an inherited flag; while it is false, visibility changes reach only the
        // super call.
        if (isInitialized) {
            Logger.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isInitialized) {
            // Each time the fragment becomes visible after initialization, it requests data with
            // 70001, the same code onRefresh uses, then checks login and tracks the page with an
            // empty name.
            presenter.requestData(70001);
            Logger.debug("IndexPersonalFragment-onVisible->");
            checkLoginStatus();
            PageStatTracker.trackPage(getContext(),"");
        }
    }

    @Override
    protected void loadData() {
        // Returns early unless the inherited flags canLoad and isPrepared are both true;
        // isPrepared becomes true only in initData.
        if (!canLoad || !isPrepared) {
            return;
        }
        try {
            canLoad = true;
        } catch (Exception e) {
            Logger.error("IndexFragments-error-->" + e.toString());
        }
    }

    /**
     * Starts UserLoginActivity when LoginChecker reports no login. In both branches
     * loginRedirected becomes true, so later visits neither check nor redirect, whatever the login
     * state is then.
     */
    private void checkLoginStatus() {
        if (!loginRedirected) {
            if (!LoginChecker.isLogin(getContext())) {
                getActivity().startActivity(new Intent(getActivity(), UserLoginActivity.class));
                loginRedirected = true;
            } else {
                loginRedirected = true;
            }
        }
    }

    /**
     * 重新加载数据
     */
    @Override
    public void onRefresh() {
        // SwipeToLoadLayout calls this on pull-down because initData registered this fragment as
        // its listener.
        presenter.requestData(70001);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isInitialized) {
        }
        Logger.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public void onDestroyView() {
        // Unbinding after the base class handles view destruction drops references to the old view
        // tree; a new onCreateView binds fresh views.
        super.onDestroyView();
        //释放viewbind
        ButterKnife.unbind(this);
    }

    @Override
    public Activity getHostActivity() {
        // getActivity returns null while the fragment is detached, so the presenter can receive
        // null here.
        return getActivity();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


        }
    }

    /**
     * Like the getters near the top, these pass the presenter the bound views unchanged.
     */
    @Override
    public LinearLayout getInvalidBaseLayout() {
        return linear_invalid_base;
    }

    @Override
    public CheckBox getInvalidCheckBox() {
        return checkbox_collect_invalid;
    }

    @Override
    public TextView getInvalidRemindText() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getInvalidBracketLeft() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getInvalidNumText() {
        return tv_collect_invalid_num;
    }

    @Override
    public TextView getInvalidBracketRight() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getAllBaseLayout() {
        return linear_all_base;
    }

    @Override
    public LinearLayout getAllCheckBoxLayout() {
        return linear_all_cbx;
    }

    @Override
    public LinearLayout getCollectManageLayout() {
        return linear_collect_manage;
    }
}
