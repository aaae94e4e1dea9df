package com.dradador.shoppingguide.page.search;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.model.GoodsList;
import com.dradador.shoppingguide.network.ApiCall;
import com.dradador.shoppingguide.ui.activity.base.BaseActivity;
import com.dradador.shoppingguide.ui.adapter.GoodsAdapter;
import com.dradador.shoppingguide.ui.widget.CleanableEditText;
import com.dradador.shoppingguide.ui.widget.LoadStateViews;
import com.dradador.shoppingguide.util.intent.IntentNavigator;

/**
 * Search screen: the keyword of intent_keyword in the field, and the goods whose titles hold it.
 */
public class SearchActivity extends BaseActivity {

    private CleanableEditText edtKeyword;
    private LinearLayout linearLoading, linearErrorReload;
    private final GoodsAdapter adapter = new GoodsAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        edtKeyword = (CleanableEditText) findViewById(R.id.edt_search_keyword);
        RecyclerView recyclerGoods = (RecyclerView) findViewById(R.id.recycler_search_goods);
        linearLoading = (LinearLayout) findViewById(R.id.linear_loading);
        linearErrorReload = (LinearLayout) findViewById(R.id.linear_net_error_reload);
        edtKeyword.setText(intent.getStringExtra("intent_keyword"));
        recyclerGoods.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerGoods.setAdapter(adapter);
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        findViewById(R.id.tv_search_do).setOnClickListener(this);
        findViewById(R.id.tv_net_error_go_net_setting).setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        search();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.tv_search_do:
                search();
                break;
            case R.id.tv_net_error_go_net_setting:
                IntentNavigator.openNetSetting(this);
                break;
            default:
        }
    }

    /** Loads the goods of the keyword; an empty keyword only shows a message. */
    private void search() {
        String keyword = edtKeyword.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(this, R.string.search_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        final LoadStateViews state = new LoadStateViews(linearLoading, linearErrorReload, null);
        state.start(70002);
        ApiCall.run(ApiCall.api().fetchGoodsList(ApiCall.params(this, "goods/list", "keyword", keyword)),
                new ApiCall.Callback<GoodsList>() {
                    @Override
                    public void onData(GoodsList goods) {
                        state.done();
                        adapter.setData(goods.getList());
                    }

                    @Override
                    public void onError(String msg) {
                        state.fail(new Runnable() {
                            @Override
                            public void run() {
                                search();
                            }
                        });
                    }
                });
    }
}
