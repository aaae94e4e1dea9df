package com.dradador.shoppingguide.page.index.home1.presenter;

import android.view.View;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.model.db.Goods_Search_Hot_New;
import com.dradador.shoppingguide.network.ApiClient;
import com.dradador.shoppingguide.network.RequestParams;
import com.dradador.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.dradador.shoppingguide.page.index.home1.HomeCategoryNewFragment;
import com.dradador.shoppingguide.page.index.home1.HomePickNewFragment;
import com.dradador.shoppingguide.page.index.home1.IndexHomeView;
import com.dradador.shoppingguide.ui.adapter.TitledFragmentPagerAdapter;
import com.dradador.shoppingguide.ui.fragment.base.BaseFragment;
import com.dradador.shoppingguide.util.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Logic of the home tab: its pages (精选 and one per category), hot search, category pop-up and
 * the sign entry.
 */
public class HotSearchCache {

    /** The hot search words, shared with the category tab's search bar. */
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();

    private final IndexHomeView view;
    private final List<BaseFragment> pages = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public HotSearchCache(IndexHomeView view) {
        this.view = view;
    }

    /** Fetches the categories and fills the home pager; a failure shows the error layout. */
    public void loadHomeData() {
        view.getErrorReloadLayout().setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("", RequestParams.encode("home/agg-class"));
        params.put("type", RequestParams.encode("0"));
        ApiClient.create(ApiClient.BASE_URL)
                .fetchCategory(RequestParams.sign(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCategoryPro>() {
                    @Override
                    public void call(ResponseCategoryPro response) {
                        if (response.getStatus() == 0) {
                            showPages(response.getData());
                        } else {
                            showError();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.error("HotSearchCache-loadHomeData-->" + throwable);
                        showError();
                    }
                });
    }

    private void showPages(List<ResponseCategoryPro.DataBean> categories) {
        pages.clear();
        titles.clear();
        pages.add(HomePickNewFragment.newInstance("精选", "0", 0));
        titles.add("精选");
        for (int i = 0; i < categories.size(); i++) {
            ResponseCategoryPro.DataBean category = categories.get(i);
            pages.add(HomeCategoryNewFragment.newInstance(category.getName(), category.getCid(), i + 1));
            titles.add(category.getName());
        }
        view.getHomeViewPager().setAdapter(new TitledFragmentPagerAdapter(
                view.getSupportFragment().getChildFragmentManager(), pages, titles));
        view.getTabLayout().setViewPager(view.getHomeViewPager());
    }

    private void showError() {
        View error = view.getErrorReloadLayout();
        error.setVisibility(View.VISIBLE);
        error.findViewById(R.id.btn_net_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadHomeData();
            }
        });
    }

    public void loadHotSearch() {
    }

    public void loadCategoryPop() {
    }

    public void loadCategoryGrid() {
    }

    public void loadSignState() {
    }

    public void refreshOnVisible() {
    }

    public void onHomeVisible() {
    }

    public void onHomeInvisible() {
    }

    public void toSearch() {
    }

    public void openUrl(String url) {
    }

    public BaseFragment getTabFragment(int position) {
        return pages.get(position);
    }
}
