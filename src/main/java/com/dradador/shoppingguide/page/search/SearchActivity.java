/*
 * Shows a two-column grid of goods for a keyword. BaseActivity's onCreate calls initView, which
 * fills the field from the intent_keyword extra, and then loadData, which runs the first search.
 * The search button repeats the search with whatever the field now holds. Each search trims the
 * text and hands it to GoodsListLoader as the keyword parameter of goods/list, and the loader owns
 * the adapter and the loading and error views.
 */
package com.dradador.shoppingguide.page.search;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.ui.activity.base.BaseActivity;
import com.dradador.shoppingguide.ui.adapter.GoodsListLoader;
import com.dradador.shoppingguide.ui.widget.CleanableEditText;
import com.dradador.shoppingguide.ui.widget.LoadStateViews;

/**
 * Search screen: the keyword of intent_keyword in the field, and the goods whose titles hold it.
 */
public class SearchActivity extends BaseActivity {

    private CleanableEditText edtKeyword;
    private final GoodsListLoader goods = new GoodsListLoader();

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        edtKeyword = findViewById(R.id.edt_search_keyword);
        RecyclerView recyclerGoods = findViewById(R.id.recycler_search_goods);
        // A missing extra leaves the field empty, so the first search only shows the empty-keyword
        // message.
        edtKeyword.setText(intent.getStringExtra("intent_keyword"));
        recyclerGoods.setLayoutManager(new GridLayoutManager(this, 2));
        // The null swipe layout means this screen has no pull-to-refresh, and the null empty view
        // means no empty layout shows when nothing matches.
        goods.attach(recyclerGoods, new LoadStateViews(findViewById(R.id.linear_loading),
                findViewById(R.id.linear_net_error_reload), null), null);
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        findViewById(R.id.tv_search_do).setOnClickListener(this);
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
        // Code 70002 makes LoadStateViews show the loading layout first, as for a first load
        // rather than a pull-to-refresh.
        goods.load(this, 70002, "goods/list", "keyword", keyword);
    }
}
