/*
 * Shows the home screen's pick tab as a two-column staggered, pull-to-refresh list and hands
 * loading to a HomePickPresenter. initEvents reads name, id and index from the arguments, sets up
 * the list, marks the fragment prepared and calls loadData. loadData either fills the list once
 * or, after that, reports the current scroll position. A push intent arriving in onNewIntent
 * stores its URL in the presenter's static jumpUrl and loads it. A pull-to-refresh clears that
 * URL, refreshes the home container and the IndexActivity host, and reloads. Most view getters
 * return views held statically by IndexHomeNewFragment.
 */
package com.dradador.shoppingguide.page.index.home1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.aapush.bean.IntentDataBean;
import com.dradador.shoppingguide.page.index.aindex.IndexActivity;
import com.dradador.shoppingguide.page.index.home1.presenter.HomePickPresenter;
import com.dradador.shoppingguide.page.index.home1.util.HomePickSpaceItemDecoration;
import com.dradador.shoppingguide.ui.fragment.base.BaseFragment;
import com.dradador.shoppingguide.util.intent.IntentNavigator;
import com.dradador.shoppingguide.util.log.Logger;
import com.dradador.shoppingguide.util.stat.PageStatTracker;

public class HomePickNewFragment extends BaseFragment implements
        ViewPager.OnPageChangeListener,
        AdapterView.OnItemClickListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener,
        HomePickView {

    /**
     * Created in initEvents. loadData and getStaggeredLayoutManager read it, so both see null
     * before then.
     */
    private StaggeredGridLayoutManager   layoutManager;
    @Bind(R.id.swipe_target)
    RecyclerView         recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout    mSwipeToLoadLayout;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout         linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView             tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button               btnErrorReload;
    @Bind(R.id.v_home_pick_bac)
    View                 vHomePickBac;

    private HomePickPresenter presenter;
    private String pageName;
    private String pageId;
    private int pageIndex;

    private boolean isShowTop = false;
    /**
     * Set true in onVisible (when an activity is attached) and in loadData; set false in
     * onInvisible.
     */
    private boolean isVisibleToUser = false;
    private boolean isDataLoaded    = false;

    /**
     * Unlike the category factory, the id arrives as a string and is stored as given, so a null
     * name or id stays null.
     */
    public static HomePickNewFragment newInstance(String pageName, String pageId, int pageIndex) {
        Bundle args = new Bundle();
        args.putString("page_name", pageName);
        args.putString("page_id", pageId);
        args.putInt("page_index", pageIndex);
        HomePickNewFragment fragment = new HomePickNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onNewIntent(Intent intent) {
        Logger.log("HomePickNewFragment----->" + intent);
        Logger.log("HomePickNewFragment---onNewIntent--push--intent-->" + intent);
        // A jump happens only when both the INTENT_FROM_TYPE extra and a serialized IntentDataBean
        // under "intentBean" are present. The bean's type is only logged; it does not affect the
        // branch taken.
        String intentFromType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        Logger.log("HomePickNewFragment--onNewIntent-push-intent_from_type-->" + intentFromType);
        if (intentFromType != null) {
            if (intentDataBean != null) {
                int jumpType = intentDataBean.getType();
                String jumpValue = intentDataBean.getUrl();
                Logger.log("HomePickNewFragment--onNewIntent-push-jumpType-->" + jumpType);
                Logger.log("HomePickNewFragment--onNewIntent-push-jumpValue-->" + jumpValue);
                // The URL is kept in the presenter's static jumpUrl before loading. onRefresh
                // later resets it to the empty string.
                HomePickPresenter.jumpUrl = jumpValue;
                presenter.loadByUrl(jumpValue);
            }
        }
    }

    @Override
    public LinearLayout getFloatBtnToTop() {
        return IndexHomeNewFragment.getFloatBtnToTop();
    }

    @Override
    public StaggeredGridLayoutManager getStaggeredLayoutManager() {
        return layoutManager;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        Logger.log("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + isVisibleToUser + "_" + isShowTop);
        // Without an attached activity, the visit is neither marked visible nor tracked.
        if (mActivity != null) {
            isVisibleToUser = true;
            // Re-reads the arguments only while pageId is null. After initEvents, that happens
            // only if the page_id argument itself was null.
            if (pageId == null) {
                pageName = getArguments().getString("page_name");
                pageId = getArguments().getString("page_id");
                pageIndex = getArguments().getInt("page_index", 1);
            }
            PageStatTracker.trackPage(getContext(), pageName);
            PageStatTracker.trackPageDetail(getContext(), "" + pageIndex, "", pageName, pageId);
        }
    }

    @Override
    protected void onInvisible() {
        Logger.log("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + isVisibleToUser + "_" + isShowTop);
        super.onInvisible();
        isVisibleToUser = false;
        if (isInitialized) {
            if (mActivity != null) {
            }
        }
    }

    @Override
    protected void loadData() {
        // Does nothing until initEvents has set isPrepared and the base class reports the tab
        // visible.
        if (isVisible && isPrepared) {

            presenter.updatePosition(1);

            isShowTop = true;
            isDataLoaded = true;
            isVisibleToUser = true;

            // The first call with no adapter asks the presenter to load everything; later calls
            // only pass a scroll position.
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.loadData();
            } else {
                // The array length must match the span count of 2 set in initEvents. Each slot
                // receives the first visible position in one column, and the second column's value
                // is sent. For example, top positions {0, 1} send 1.
                int[] first =
                        layoutManager.findFirstVisibleItemPositions(new int[2]);
                presenter.updatePosition(first[1]);
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new HomePickPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    /**
     * The background, fixation and snap views here come from IndexHomeNewFragment's static
     * getters, so all users of those getters share one instance.
     */
    @Override
    public View getBacBanner() {
        return IndexHomeNewFragment.getBacBanner();
    }

    @Override
    public View getBacNormal() {
        return IndexHomeNewFragment.getBacNormal();
    }

    @Override
    public View getPickFixationBase1() {

        return IndexHomeNewFragment.getPickFixationBase1();
    }

    @Override
    public View getPickFixationBase2() {

        return IndexHomeNewFragment.getPickFixationBase2();
    }

    @Override
    public View getBackgroundView() {
        // The only background view taken from this fragment's own layout.
        return vHomePickBac;
    }

    /**
     * Returns the same list as getRecyclerListView, typed as a plain View.
     */
    @Override
    public View getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public View getLineSnapTop() {
        return IndexHomeNewFragment.getLineSnapTop();
    }

    @Override
    public View getLineSnapBottom() {
        return IndexHomeNewFragment.getLineSnapBottom();
    }

    @Override
    public RecyclerView getRecyclerListView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public boolean isCategoryOpen() {
        // Reads IndexHomeNewFragment's static categoryOpen flag at the moment of the call.
        return IndexHomeNewFragment.categoryOpen;
    }

    @Override
    public LinearLayout getDragFloatViewAd() {
        return IndexHomeNewFragment.getDragFloatViewAd();
    }

    @Override
    public RelativeLayout getFloatBtn() {
        return IndexHomeNewFragment.getFloatBtn();
    }

    @Override
    public LinearLayout getFloatBtnNum() {
        return IndexHomeNewFragment.getFloatBtnNum();
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return IndexHomeNewFragment.getFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return IndexHomeNewFragment.getFloatBtnNumTotal();
    }

    @Override
    public void onPageSelected(int position) {
    }

    //数据加载失败/重新加载
    public void initNetErrorClick() {
        //进入网络设置页面
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentNavigator.openNetSetting(getActivity());
            }
        });
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stores the inflated layout in the base-class field rootView. Passing false keeps the
        // container from attaching it here.
        rootView = inflater.inflate(R.layout.fragment_home_pick, container, false);
    }

    @Override
    protected void initEvents() {
        //一级目录页面的名字
        pageName = getArguments().getString("page_name");
        //一级目录页面的id
        pageId = getArguments().getString("page_id");

        // Falls back to 1 when the argument is missing.
        pageIndex = getArguments().getInt("page_index", 1);

        recyclerNewsArrival.setHasFixedSize(true);

        // Two vertical columns. loadData relies on this span count for the size of its position
        // array.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        recyclerNewsArrival.setLayoutManager(layoutManager);

        recyclerNewsArrival.addItemDecoration(new HomePickSpaceItemDecoration(
                getActivity().getApplicationContext(), 8));//RecyclerView item 间隔

        // Set before loadData so that the call below can proceed when the tab is already visible.
        isPrepared = true;

        loadData();

        mSwipeToLoadLayout.setOnRefreshListener(this);

        initNetErrorClick();
    }

    @Override
    public void onRefresh() {
        // Runs in this order: the home container refreshes, the pending push URL is cleared, the
        // presenter reloads its data, and then the host activity refreshes its status and content.
        IndexHomeNewFragment.refreshHome();
        HomePickPresenter.jumpUrl = "";

        presenter.loadData();
        // The host must be an IndexActivity; any other host type makes this cast throw
        // ClassCastException.
        IndexActivity indexActivity = (IndexActivity) getActivity();
        indexActivity.refreshStatus();
        indexActivity.refreshContent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the six bound fields. From here until the view is rebuilt, getters such as
        // getRecyclerView and getBackgroundView return null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->" + isVisibleToUser + "_" + isShowTop);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->" + isVisibleToUser + "_" + isShowTop);
    }
}
