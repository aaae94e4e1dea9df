package com.dradador.shoppingguide.page.index.home1.presenter;

import com.dradador.shoppingguide.model.db.Goods_Search_Hot_New;
import com.dradador.shoppingguide.network.ApiCall;
import com.dradador.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.dradador.shoppingguide.page.index.home1.HomeCategoryNewFragment;
import com.dradador.shoppingguide.page.index.home1.HomePickNewFragment;
import com.dradador.shoppingguide.page.index.home1.IndexHomeView;
import com.dradador.shoppingguide.ui.adapter.TitledFragmentPagerAdapter;
import com.dradador.shoppingguide.ui.fragment.base.BaseFragment;
import com.dradador.shoppingguide.ui.widget.LoadStateViews;

import java.util.ArrayList;
import java.util.List;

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
        final LoadStateViews state = new LoadStateViews(null, view.getErrorReloadLayout(), null);
        state.start(70002);
        ApiCall.run(ApiCall.api().fetchCategory(ApiCall.params(view.getHostActivity(), "home/agg-class", "type", "0")),
                new ApiCall.Callback<List<ResponseCategoryPro.DataBean>>() {
                    @Override
                    public void onData(List<ResponseCategoryPro.DataBean> categories) {
                        showPages(categories);
                    }

                    @Override
                    public void onError(String msg) {
                        state.fail(new Runnable() {
                            @Override
                            public void run() {
                                loadHomeData();
                            }
                        });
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
