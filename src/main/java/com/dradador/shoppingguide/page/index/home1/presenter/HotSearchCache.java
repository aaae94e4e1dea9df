package com.dradador.shoppingguide.page.index.home1.presenter;

import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.core.push.PushTagManager;
import com.dradador.shoppingguide.model.SignState;
import com.dradador.shoppingguide.model.db.Goods_Search_Hot_New;
import com.dradador.shoppingguide.model.db.User_Info;
import com.dradador.shoppingguide.network.ApiCall;
import com.dradador.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.dradador.shoppingguide.page.index.home1.HomeCategoryNewFragment;
import com.dradador.shoppingguide.page.index.home1.HomePickNewFragment;
import com.dradador.shoppingguide.page.index.home1.IndexHomeNewFragment;
import com.dradador.shoppingguide.page.index.home1.IndexHomeView;
import com.dradador.shoppingguide.ui.adapter.TitledFragmentPagerAdapter;
import com.dradador.shoppingguide.ui.fragment.base.BaseFragment;
import com.dradador.shoppingguide.ui.widget.LoadStateViews;
import com.dradador.shoppingguide.util.common.LoginChecker;
import com.dradador.shoppingguide.util.intent.IntentJumper;
import com.dradador.shoppingguide.util.intent.IntentNavigator;

import org.litepal.crud.DataSupport;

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
    private Goods_Search_Hot_New hotWord = new Goods_Search_Hot_New();

    public HotSearchCache(IndexHomeView view) {
        this.view = view;
    }

    /** Fetches the categories and fills the home pager; a failure shows the error layout. */
    public void loadHomeData() {
        LoadStateViews state = new LoadStateViews(null, view.getErrorReloadLayout(), null);
        state.start(70002);
        ApiCall.run(ApiCall.api().fetchCategory(ApiCall.params(view.getHostActivity(), "home/agg-class", "type", "0")),
                new LoadStateViews.Callback<List<ResponseCategoryPro.DataBean>>(state) {
                    @Override
                    protected void onLoaded(List<ResponseCategoryPro.DataBean> categories) {
                        showPages(categories);
                    }

                    @Override
                    protected void reload() {
                        loadHomeData();
                    }
                });
    }

    private void showPages(List<ResponseCategoryPro.DataBean> categories) {
        pages.clear();
        titles.clear();
        String pick = view.getHostActivity().getString(R.string.pick);
        pages.add(HomePickNewFragment.newInstance(pick, "0", 0));
        titles.add(pick);
        for (int i = 0; i < categories.size(); i++) {
            ResponseCategoryPro.DataBean category = categories.get(i);
            pages.add(HomeCategoryNewFragment.newInstance(category.getName(), category.getCid(), i + 1));
            titles.add(category.getName());
        }
        view.getHomeViewPager().setAdapter(new TitledFragmentPagerAdapter(
                view.getSupportFragment().getChildFragmentManager(), pages, titles));
        view.getTabLayout().setViewPager(view.getHomeViewPager());
    }

    /** Fetches the hot words, saves them and shows the assigned one in the search bar. */
    public void loadHotSearch() {
        ApiCall.run(ApiCall.api().fetchHotSearch(ApiCall.params(view.getHostActivity(), "search/hot")),
                new ApiCall.Callback<List<Goods_Search_Hot_New>>() {
                    @Override
                    public void onData(List<Goods_Search_Hot_New> words) {
                        DataSupport.deleteAll(Goods_Search_Hot_New.class);
                        for (Goods_Search_Hot_New word : words) {
                            word.save();
                            if (word.getAssign() == 1) {
                                hotWord = word;
                                view.getSearchRecommendView().setText(word.getName());
                            }
                        }
                        hotSearchList = words;
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
    }

    /** The pop-up grid shows the tab titles. */
    public void loadCategoryPop() {
        view.getCategoryGrid().setAdapter(new ArrayAdapter<String>(view.getHostActivity(),
                R.layout.item_home_category_pop, titles));
    }

    /** Brings the pop-up grid up to the current tab titles. */
    public void loadCategoryGrid() {
        ((ArrayAdapter) view.getCategoryGrid().getAdapter()).notifyDataSetChanged();
    }

    /** Shows the signed or not-signed entry: from user/sign-state for a logged-in user. */
    public void loadSignState() {
        User_Info user = LoginChecker.getUser();
        if (user == null) {
            showSigned(false);
            return;
        }
        ApiCall.run(ApiCall.api().fetchSignState(ApiCall.params(view.getHostActivity(), "user/sign-state",
                "uid", user.getU_id())), new ApiCall.Callback<SignState>() {
            @Override
            public void onData(SignState state) {
                showSigned(state.isSigned());
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    private void showSigned(boolean signed) {
        view.getSignLinearView().setVisibility(signed ? View.VISIBLE : View.GONE);
        view.getNotSignView().setVisibility(signed ? View.GONE : View.VISIBLE);
    }

    /** The user may have logged in or signed while the home tab was hidden. */
    public void refreshOnVisible() {
        loadSignState();
    }

    /** Marks the home tab as shown, also as the page of pushes. */
    public void onHomeVisible() {
        IndexHomeNewFragment.isHomeShowing = true;
        PushTagManager.setTag("home");
    }

    /** Marks the home tab as hidden. */
    public void onHomeInvisible() {
        IndexHomeNewFragment.isHomeShowing = false;
        PushTagManager.setTag("-1");
    }

    /** Opens the search screen with the assigned hot word. */
    public void toSearch() {
        IntentJumper.jump(view.getHostActivity(), "intent_search_from_normal_start", hotWord);
    }

    /** Opens the web page of a push. */
    public void openUrl(String url) {
        IntentNavigator.jump(view.getHostActivity(), 2, url, "");
    }

    /** The page the pager holds at position: a new adapter takes over the pages already added. */
    public BaseFragment getTabFragment(int position) {
        return (BaseFragment) view.getSupportFragment().getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + view.getHomeViewPager().getId() + ":" + position);
    }
}
