/*
 * Shows a two-level product category screen. A vertical tab strip lists the top-level categories,
 * and a vertical pager shows each one's sub-items, with a hot-search keyword bar above them.
 * Loading starts only when the fragment is both visible and has a created view. One network
 * request then fills both the tabs and the pager, with a loading panel and an error panel with
 * retry in between. The pager, tab layout, adapter and activity are static fields. They are set in
 * createView and nulled in onDestroyView, and the static setLevel1Tabs and setLevel2Data methods
 * rely on them.
 */
package com.dradador.shoppingguide.page.index.category1;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.network.ApiClient;
import com.dradador.shoppingguide.network.RequestParams;
import com.dradador.shoppingguide.model.db.Goods_Search_Hot_New;
import com.dradador.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.dradador.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.dradador.shoppingguide.page.index.category1.adapter.CategoryLevel1Adapter;
import com.dradador.shoppingguide.page.index.category1.adapter.CategoryLevel2PagerAdapter;
import com.dradador.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.dradador.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.dradador.shoppingguide.page.index.category1.widget.vertical.VerticalPageTransformer;
import com.dradador.shoppingguide.page.index.category1.widget.vertical.XVerticalViewPager;
import com.dradador.shoppingguide.page.index.category1.widget.verticaltablayout.TabView;
import com.dradador.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.dradador.shoppingguide.page.index.home1.presenter.HotSearchCache;
import com.dradador.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.dradador.shoppingguide.util.common.DisplayUtil;
import com.dradador.shoppingguide.util.log.Logger;
import com.dradador.shoppingguide.util.stat.PageStatTracker;
import com.dradador.shoppingguide.util.intent.IntentJumper;
import com.dradador.shoppingguide.util.intent.IntentNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class IndexCategoryPro1Fg extends BaseChildFragment implements View.OnClickListener, OnRefreshListener {

  @Bind(R.id.linear_title_search_bac)
  LinearLayout linearSearchKeywordBac;//搜索关键词背景布局
  @Bind(R.id.tv_search_keyword)
  TextView tvSearch;//搜索关键词
  @Bind(R.id.linear_loading)
  LinearLayout linearLoading;//加载条
  @Bind(R.id.linear_category_base)
  LinearLayout linearCategoryBase;//分类界面
  @Bind(R.id.linear_net_error_reload)
  LinearLayout linearErrorReload;//网络错误界面
  @Bind(R.id.tv_net_error_go_net_setting)
  TextView tvNetErrorGoNetSetting;//去网络设置
  @Bind(R.id.btn_net_error_reload)
  Button btnErrorReload;//重新加载
  /**
   * These four fields are static, so every instance of this fragment shares them. They hold
   * whatever the most recent createView assigned and are null again after onDestroyView.
   */
  static XVerticalViewPager viewPager;//展示Viewpager
  static VerticalTabLayout tabLayout;//一级分类标签
  static CategoryLevel2PagerAdapter pagerAdapter;//ViewPager适配器
  static FragmentActivity activity;
  //热搜数据缓存
  Goods_Search_Hot_New hotSearchKeyword;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }


  /**
   * 设置一级分类数据源
   */
  public static void setLevel1Tabs(List<CategoryLevel1> categories) {
    // Sets each tab to 45 dp, converted to pixels, and then builds a new adapter over the given
    // categories. It must run after createView, because tabLayout and activity are null before it.
    tabLayout.setTabHeight(DisplayUtil.dp2px(45.0f));
    tabLayout.setTabAdapter(new CategoryLevel1Adapter(activity, categories));
  }

  @Override
  public void onNewIntent(Intent intent) {
  }


  @Override
  protected void onFirstVisible() {
    super.onFirstVisible();
    if (isFirstVisible) {
    }
  }

  @Override
  protected void initEvents() {
    //设置热搜关键词背景事件监听
    linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Sends the keyword picked by bindHotSearch to the search page. If no cached entry was
        // flagged, this is the freshly built empty object.
        IntentJumper.jump(activity, "intent_search_from_normal_start", hotSearchKeyword);
      }
    });
    initTabAndPageListeners();
  }


  /**
   * 绑定热搜关键词
   */
  private void bindHotSearch() {
    // Guards against a view that is not bound. hotSearchKeyword is rebuilt on each call, so the
    // bar always reflects the current cache contents.
    if (tvSearch != null) {
      List<Goods_Search_Hot_New> hotSearchList = HotSearchCache.hotSearchList;
      Logger.info("IndexCategoryPro1Fg-hotSearchList-->" + hotSearchList.size());
      hotSearchKeyword = new Goods_Search_Hot_New();
      //查找指定的关键词
      for (Goods_Search_Hot_New goods_search_hot_new : hotSearchList) {
        if (goods_search_hot_new.getAssign() == 1) {
          hotSearchKeyword = goods_search_hot_new;
        }
      }
      String keyword = hotSearchKeyword.getName();
      if (!TextUtils.isEmpty(keyword)) {
        tvSearch.setText(keyword);
      } else {
        tvSearch.setText("");
      }
    }
  }

  /**
   * 初始化Tab事件监听
   */
  private void initTabAndPageListeners() {
    // Keeps tabs and pages in step in both directions. Selecting a tab moves the pager, and
    // swiping the pager highlights the tab. This works because the tab at index i and the page at
    // index i come from the same response entry.
    tabLayout.setOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabView tab, int position) {
        viewPager.setCurrentItem(position);
      }

      @Override
      public void onTabReselected(TabView tab, int position) {

      }
    });

    viewPager.setOnPageChangeListener(new XVerticalViewPager.
            OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        tabLayout.setTabSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });

  }


  /**
   * 加入网络请求
   */
  private void loadCategoryData() {
    // Hides the category area and shows the loading panel. It then installs a new empty adapter
    // before the request starts. Because of that, viewPager.getAdapter() is no longer null, and
    // loadIfReady will not start a second load. Every retry or refresh replaces the adapter and
    // hides the error panel again.
    linearLoading.setVisibility(View.VISIBLE);
    linearCategoryBase.setVisibility(View.INVISIBLE);
    pagerAdapter = new CategoryLevel2PagerAdapter(activity.getSupportFragmentManager(), new ArrayList<CategoryLevel2Base>());
    viewPager.setAdapter(pagerAdapter);
    viewPager.setPageMargin(DisplayUtil.dp2px(80.0));
    viewPager.setPageMarginDrawable(new ColorDrawable(activity.getResources().getColor(R.color.color_white)));
    linearErrorReload.setVisibility(View.GONE);
    // Each value is encoded before the whole map is signed together with the host activity.
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("", RequestParams.encode("home/agg-class"));
    params.put("type", RequestParams.encode("0"));
    ApiClient.
            create(ApiClient.BASE_URL)
            .fetchCategory(RequestParams.sign(params, getHostActivity()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<ResponseCategoryPro>() {
              @Override
              public void call(ResponseCategoryPro responseCategoryPro) {
                Logger.info("IndexCategoryProFragment--call---->" + responseCategoryPro.getStatus());
                if (responseCategoryPro != null) {
                  List<ResponseCategoryPro.DataBean> categories = responseCategoryPro.getData();
                  List<CategoryLevel1> mLevel1Lists = new ArrayList<>();
                  List<CategoryLevel2Base> mLevel2Lists = new ArrayList<>();
                  // Builds the two lists in step. Entry i of the response produces tab i in
                  // mLevel1Lists and page i in mLevel2Lists, which the tab and page listeners
                  // depend on.
                  for (int i = 0; i < categories.size(); i++) {
                    //获取二级分类数据
                    ResponseCategoryPro.DataBean dataBean = categories.get(i);
                    CategoryLevel1 mCategoryLevel1 = new CategoryLevel1();
                    mCategoryLevel1.setC_id(dataBean.getCid());
                    mCategoryLevel1.setTitle(dataBean.getName());
                    mLevel1Lists.add(mCategoryLevel1);
                    String categoryName = dataBean.getName();
                    CategoryLevel2Base mCategoryLevel2Base = new CategoryLevel2Base();
                    List<CategoryLevel2> level2Items = new ArrayList<>();
                    // The title item, type 4, is added only when the category has a name. The
                    // page's c_id and c_name are set only in that case too.
                    if (!TextUtils.isEmpty(categoryName)) {
                      mCategoryLevel2Base.setC_id(dataBean.getCid());
                      mCategoryLevel2Base.setC_name(categoryName);
                      //二级数据第一条为分类的名称
                      CategoryLevel2 itemLevel2Title = new CategoryLevel2();
                      itemLevel2Title.setParentPosition(i);
                      itemLevel2Title.setC_id(dataBean.getCid());
                      itemLevel2Title.setItem_type(4);
                      itemLevel2Title.setTitle(dataBean.getName());
                      itemLevel2Title.setJump_type(dataBean.getJump_type());
                      itemLevel2Title.setJump_value(dataBean.getJump_value());
                      level2Items.add(itemLevel2Title);
                    }

                    String banner = dataBean.getBanner();

                    // An optional banner picture item, type 2, comes after the title.
                    if (!TextUtils.isEmpty(banner)) {
                      CategoryLevel2 itemLevel2Pic = new CategoryLevel2();
                      itemLevel2Pic.setParentPosition(i);
                      itemLevel2Pic.setC_id(dataBean.getCid());
                      itemLevel2Pic.setItem_type(2);
                      itemLevel2Pic.setTitle(dataBean.getName());
                      itemLevel2Pic.setPic(banner);
                      itemLevel2Pic.setJump_type(dataBean.getJump_type());
                      itemLevel2Pic.setJump_value(dataBean.getJump_value());
                      level2Items.add(itemLevel2Pic);
                    }


                    // One icon item, type 1, is added for each sub-class. Each carries that
                    // sub-class's name, icon and jump fields but the parent category's id. For
                    // example, a named category with a banner and three sub-classes gives a page
                    // of five items: title, banner, then three icons.
                    for (ResponseCategoryPro.DataBean.SubClassBean subClassBean : dataBean.getSub_class()) {
                      CategoryLevel2 itemLevel2Icon = new CategoryLevel2();
                      itemLevel2Icon.setParentPosition(i);
                      itemLevel2Icon.setC_id(dataBean.getCid());
                      itemLevel2Icon.setItem_type(1);
                      itemLevel2Icon.setTitle(subClassBean.getName());
                      itemLevel2Icon.setPic(subClassBean.getIcon());
                      itemLevel2Icon.setJump_type(subClassBean.getJump_type());
                      itemLevel2Icon.setJump_value(subClassBean.getJump_value());
                      level2Items.add(itemLevel2Icon);
                    }
                    mCategoryLevel2Base.setCategoryLevel2(level2Items);
                    mLevel2Lists.add(mCategoryLevel2Base);
                  }

                  //处理UI显示
                  linearLoading.setVisibility(View.GONE);
                  // The tabs are filled before the pages. setLevel2Data does nothing if
                  // pagerAdapter was cleared by onDestroyView in the meantime.
                  linearCategoryBase.setVisibility(View.VISIBLE);
                  //设置一级分类视图数据
                  setLevel1Tabs(mLevel1Lists);
                  //设置父视图中的数据
                  setLevel2Data(mLevel2Lists);
                } else {
                  // A null response shows the same retry panel as a network error.
                  showErrorView();
                }
              }
            }, new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                showErrorView();
                Logger.info("IndexCategoryProFragment_call---HTTP_ERROR->异常");
                Logger.error("IndexCategoryProFragment_call---HTTP_ERROR->" + throwable.toString());
                throwable.printStackTrace();
              }
            });
  }

  /**
   * 展示错误信息
   */
  private void showErrorView() {
    // The null check skips the whole method after unbind, for example when a failure arrives after
    // the view was destroyed.
    if (linearErrorReload != null) {
      linearLoading.setVisibility(View.GONE);
      linearErrorReload.setVisibility(View.VISIBLE);
      // Retry calls loadCategoryData again, which shows the loading panel and hides this error
      // panel. The listeners are attached again each time the error appears.
      btnErrorReload.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          loadCategoryData();
        }
      });
      tvNetErrorGoNetSetting.setOnClickListener(this);
    }
  }

  /**
   * 设置二级数据源
   */
  public static void setLevel2Data(List<CategoryLevel2Base> categories) {
    // Updates the current adapter in place rather than replacing it, so the pager keeps its
    // adapter.
    if (pagerAdapter != null) {
      pagerAdapter.updateData(categories);
    }
  }

  @Override
  protected void loadIfReady() {
    // Runs only when both flags are true, whichever of visibility or createView happens last. The
    // hot-search text is refreshed on every pass. The category request is made only while the
    // pager still has no adapter, so it runs once per created view unless a refresh or retry asks
    // again.
    if (isVisibleToUser && isViewCreated) {
      //绑定热搜数据
      bindHotSearch();
      try {
        if (viewPager.getAdapter() == null) {
          loadCategoryData();
        }
      } catch (Exception e) {
        Logger.error("IndexFragments-error-->" + e.toString());
      }
    }
  }

  @Override
  protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Fills the static pager, tab layout and activity before isViewCreated is set. loadIfReady can
    // then use them straight away.
    rootView = inflater.inflate(R.layout.fragment_index_category_pro1, container, false);
    tabLayout = rootView.findViewById(R.id.tab_layout_category_level1);
    viewPager = rootView.findViewById(R.id.vertical_viewpager_category_level1);
    viewPager.setPageTransformer(false, new VerticalPageTransformer());
    viewPager.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    activity = (FragmentActivity) getHostActivity();
    isViewCreated = true;
    loadIfReady();
  }

  @Override
  protected void onInvisible() {
    super.onInvisible();
    // Records the page name each time the fragment becomes invisible.
    PageStatTracker.trackPage(getPageName(), "");
  }

  @Override
  public void onRefresh() {
    // Pull-to-refresh reloads everything, including a new empty adapter.
    loadCategoryData();
  }

  public void onLoadMore() {

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unbinding nulls the annotated fields. The static fields are cleared too, so later static
    // calls find null.
    ButterKnife.unbind(this);
    viewPager = null;
    tabLayout = null;
    pagerAdapter = null;
    activity = null;
  }

  @Override
  public void onClick(View v) {
    // Only the network-settings link is handled. Any other clicked view is ignored.
    switch (v.getId()) {
      case R.id.tv_net_error_go_net_setting:
        IntentNavigator.openNetSetting(activity);
        break;
    }
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

}
