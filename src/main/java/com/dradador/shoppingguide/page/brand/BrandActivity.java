/*
 * Shows the brand page. It inflates a custom tab strip into the tab container, exposes its views
 * to BrandPresenter through the IBrandView getters, and starts the presenter. The presenter is
 * created in initPresenter and must exist before initView calls start. The back button closes the
 * activity, and the network-error link opens the system network settings.
 */
package com.dradador.shoppingguide.page.brand;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.page.brand.presenter.BrandPresenter;
import com.dradador.shoppingguide.page.brand.presenter.IBrandPresenter;
import com.dradador.shoppingguide.ui.activity.base.BaseFgActivity;
import com.dradador.shoppingguide.ui.widget.HackyViewPager;
import com.dradador.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dradador.shoppingguide.util.intent.IntentNavigator;
import com.dradador.shoppingguide.util.stat.PageStatTracker;

/**
 * 品牌页面
 */
public class BrandActivity extends BaseFgActivity implements IBrandView {


    private HackyViewPager viewPager;// 整体ViewPager

    private LinearLayout floatNumLayout;// 浮动按钮——页码数字区域
    private LinearLayout floatToTopLayout;// 浮动按钮——回到顶部区域
    private RelativeLayout floatBtnLayout;// 浮动按钮整个区域

    private TextView currentNumText;// 浮动按钮上的对应页码指示数字
    private TextView totalNumText;// 浮动按钮上的总页数数字
    private IBrandPresenter presenter;
    private CustomTabLayout tabLayout;// 导航条

    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;// 返回键
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;//网络异常区域
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;//网络异常点击重新加载
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;//进入网络设置
    @Bind(R.id.tab)
    FrameLayout tab;
    /**
     * Defaults to "Title" and is replaced in initView by the intent_title extra. That value is
     * null if the extra is absent.
     */
    private String title = "Title";

    /**
     * 进入网络设置
     */
    public void initNetSettingClick() {
        // Needs tvNetErrorGoNetSetting to be bound already, which is why it is called at the end
        // of initView.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentNavigator.openNetSetting(BrandActivity.this);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand;
    }

    @Override
    public void initPresenter() {
        presenter = new BrandPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The tab layout is inflated with attachToRoot set to false and then added explicitly, so
        // its layout params come from the tab container.
        tab.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_snap_up, tab, false));
        // The lookup searches inside the view just added, so it must follow the addView above.
        tabLayout = tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(15.0F, 15.0F);
        //接收标题
        title = intent.getStringExtra("intent_title");
        // Started after tabLayout is assigned, so getTabLayout already returns the tab strip when
        // the presenter runs.
        presenter.start();
        // The activity itself acts as the click listener, and onClick routes the back-button id to
        // closeActivity.
        linear_left_back.setOnClickListener(this);
        initNetSettingClick();
    }

    public void closeActivity() {
        finish();
    }

    @Override
    protected void initListener() {

    }


    @Override
    public void onClick(View view) {
        // Only the back-button id is handled; any other view passed here is ignored.
        switch (view.getId()) {
            case R.id.linear_left_back:
                closeActivity();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These lookups run after super.onCreate returns, so the fields stay null until then.
        viewPager = findViewById(R.id.viewpager);
        // 获取浮动按钮当前数字
        currentNumText = findViewById(R.id.tv_float_btn_num_current);
        // 获取浮动按钮总数数字
        totalNumText = findViewById(R.id.tv_float_btn_num_total);
        // 获取浮动按钮数字区域
        floatNumLayout = findViewById(R.id.linear_float_btn_num);
        // 获取浮动按钮回到顶部区域
        floatToTopLayout = findViewById(R.id.linear_float_btn_to_top);
        // 获取浮动按钮整体区域
        floatBtnLayout = findViewById(R.id.relative_float_btn);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records a page view each time the activity comes to the foreground.
        PageStatTracker.trackPage(getApplicationContext(), "");
    }

    @Override
    public BaseFgActivity getBaseActivity() {
        return this;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }
}
