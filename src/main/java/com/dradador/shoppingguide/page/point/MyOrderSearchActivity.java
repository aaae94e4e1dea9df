/*
 * Screen for looking up an order by its number, acting as the OrderSearchView through which an
 * OrderSearchPresenter reaches the input field, search button and loading views. getLayoutId gives
 * activity_my_order_search to the base activity. initView then sets up the title bar and listeners
 * before handing control to presenter.initSearch(). The back button is the only click this class
 * handles itself, and it closes the screen.
 */
package com.dradador.shoppingguide.page.point;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.page.point.presenter.OrderSearchPresenter;
import com.dradador.shoppingguide.page.point.presenter.OrderSearchPresenterApi;
import com.dradador.shoppingguide.ui.activity.base.BaseActivity;
import com.dradador.shoppingguide.ui.widget.CleanableEditText;
import com.dradador.shoppingguide.util.intent.IntentNavigator;

public class MyOrderSearchActivity extends BaseActivity implements OrderSearchView {

    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;

    @Bind(R.id.tv_top_title)
    TextView tv_top_title;

    @Bind(R.id.view_title_cut_line)
    View view_title_cut_line;

    @Bind(R.id.edt_order_search_order_no)
    CleanableEditText edt_order_search_order_no;

    @Bind(R.id.linear_order_search_do_search)
    LinearLayout linear_order_search_do_search;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView custom_dialog_progress_message;

    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    private OrderSearchPresenterApi presenter;
    /**
     * Overwritten in initView before it is ever shown in tv_top_title.
     */
    private String title = "Title";

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_search;
    }

    @Override
    protected void initIntentData() {

    }

    @Override
    protected void initWidget() {

    }

    /**
     * Uses both the bound views and presenter, so view binding and createPresenter must have
     * happened before this runs. initSearch is called last, after every listener is in place.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        title = "订单查询";
        tv_top_title.setText(title);
        view_title_cut_line.setVisibility(View.GONE);
        // Passing this compiles only because the activity is a View.OnClickListener. Taps on the
        // back area arrive in onClick below.
        linear_left_back.setOnClickListener(this);
        setGoNetSettingListener();
        presenter.initSearch();
    }

    @Override
    public CleanableEditText getEdtOrderSearchOrderNo() {
        return edt_order_search_order_no;
    }

    @Override
    public LinearLayout getLinearOrderSearchDoSearch() {
        return linear_order_search_do_search;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public TextView getCustomDialogProgressMessage() {
        return custom_dialog_progress_message;
    }

    public void setGoNetSettingListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentNavigator.openNetSetting(MyOrderSearchActivity.this);
            }
        });
    }


    /**
     * Dispatches on the clicked view's id. Only linear_left_back is handled; any other id falls
     * through the switch and nothing happens.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_left_back:
                goBack();
                break;
        }
    }

    /**
     * finish() closes this activity, returning to whatever screen is below it in the task.
     */
    public void goBack() {
        finish();
    }

    /**
     * Creates the presenter with this activity as its view. initView calls initSearch on it, so it
     * must be non-null by then.
     */
    @Override
    public void createPresenter() {
        presenter = new OrderSearchPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
