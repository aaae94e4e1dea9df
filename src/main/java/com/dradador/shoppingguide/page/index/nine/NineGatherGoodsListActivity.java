/*
 * Shows a titled, pull-to-refresh goods list with loading, network-error and floating-button
 * views, and exposes each view through NineGatherGoodsView getters so a NineGatherGoodsPresenter
 * can drive them. The title and page tag come from extras on the launching intent. loadData runs
 * the presenter's prepare step before its first page request, and only while the list has no
 * adapter. A pull to refresh sends a different code to loadPage.
 */
package com.dradador.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.page.index.nine.presenter.NineGatherGoodsPresenter;
import com.dradador.shoppingguide.page.index.nine.presenter.NineGatherPresenter;
import com.dradador.shoppingguide.ui.activity.base.BaseActivity;
import com.dradador.shoppingguide.util.intent.IntentNavigator;

/**
 * explain:九块九商品列表
 */
public class NineGatherGoodsListActivity extends BaseActivity implements OnRefreshListener, NineGatherGoodsView {

    /**
     * Declared as NineGatherPresenter but always assigned a NineGatherGoodsPresenter in
     * initPresenter.
     */
    private NineGatherPresenter presenter;

    /**
     * The default is replaced in initView by the intent extra, which becomes null if the extra is
     * absent.
     */
    private String title = "Title";

    //通用组件
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearRightBack;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    //悬浮按钮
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

    //网络错误
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;         //超时设置跳转
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    //加载中
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;


    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_gather_goods_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title = intent.getStringExtra("intent_title");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The activity itself handles the back click; onClick finishes the page for that id.
        linearRightBack.setOnClickListener(this);
        tvGoodsListTitle.setText(title);
        setNetSettingListener();
    }

    @Override
    public LinearLayout getErrorReloadView() {
        return linearErrorReload;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RecyclerView getGoodsListView() {
        return recyclerGoodsList;
    }

    @Override
    public void onRefresh() {
        // A refresh passes 70001, while the first load in loadData passes 70002.
        presenter.loadPage(70001);
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    @Override
    public TextView getCurrentNumView() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getTotalNumView() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void initPresenter() {
        presenter = new NineGatherGoodsPresenter(this);
    }

    @Override
    public LinearLayout getLoadingView() {
        return linearLoading;
    }

    @Override
    protected void loadData() {
        // A non-null adapter means a page has already been shown, so later calls skip both prepare
        // and the initial load.
        if (recyclerGoodsList.getAdapter() == null) {
            /**
             * 准备环境，要先执行
             */
            presenter.prepare();
            presenter.loadPage(70002);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initPageTag() {
        // The tag is an underscore plus the intent_tag extra; for example "nine" gives "_nine",
        // and a missing extra gives "_null" through string concatenation.
        pageTag = "_" + intent.getStringExtra("intent_tag");
    }

    @Override
    public TextView getLoadingMessageView() {
        return tvLoadingMessage;
    }

    public void setNetSettingListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the network settings screen from this activity when the error view's
                // settings link is tapped.
                IntentNavigator.openNetSetting(NineGatherGoodsListActivity.this);
            }
        });
    }
}
