/*
 * One page of goods for a single round. It reads a RushBuyRoundBean and a page index from its
 * arguments, binds its views with ButterKnife, and lets IndexDdqListPresenterImpl fill and refresh
 * the list through IndexDdqListView. setupViews configures the recycler and calls loadFirstPage,
 * which prepares and loads the list when no adapter exists yet, and otherwise only records the
 * first visible position. Pull-to-refresh reloads through onRefresh. A touch listener expands the
 * parent IndexDdqNewFragment's collapsed app bar on a downward drag and switches refresh off while
 * the bar is scrolled. The float, coordinator and app-bar getters read the parent's static fields.
 */
package com.dradador.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.model.RushBuyRoundBean;
import com.dradador.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenter;
import com.dradador.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenterImpl;
import com.dradador.shoppingguide.ui.fragment.base.BaseFragment;
import com.dradador.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.dradador.shoppingguide.util.analytics.EventTracker;
import com.dradador.shoppingguide.util.stat.model.bean.ListExtraInfo;
import com.dradador.shoppingguide.util.log.Logger;
import com.dradador.shoppingguide.util.recycler.SpaceItemDecoration;

public class IndexDdqNewListFragment extends BaseFragment implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, IndexDdqListView {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    private IndexDdqListPresenter presenter;

    /**
     * Starts as an empty bean and is replaced in inflateViews by the page_obj argument;
     * onPageShown reads the arguments again only if it is null.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();
    private String roundShow;

    private LinearLayoutManager layoutManager;

    private int pageIndex;

    private int pendingCount = 0;


    /**
     * 显示标识，默认为0
     */
    public static int visibleFlag = 0;

    /** 上一次触摸的坐标 */
    int touchLastX = 0;
    /**
     * Updated on every move, so each offset is measured from the previous event and not from the
     * first touch.
     */
    int touchLastY = 0;
    /** 上一次触摸所属手势的按下时间 */
    long touchDownTime = 0;


    /**
     * 创建实例，场次对象与分页序号存入参数
     */
    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean bean, int index) {
        // The index is stored with putSerializable as a boxed Integer but read back with getInt,
        // which works because both use the same bundle key.
        Bundle args = new Bundle();
        args.putSerializable("page_obj", bean);
        args.putSerializable("page_index", index);
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields to the root view returned by the base class; the matching unbind
        // is in onDestroyView.
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void onPageShown() {
        super.onPageShown();
        if (userVisible) {

            // Used as a fallback only; normally inflateViews has already set roundBean, so this
            // branch is skipped.
            if (roundBean == null) {
                roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
                roundShow = roundBean.getRound_show();
                pageIndex = getArguments().getInt("page_index");
            }

            //设置埋点Label
            EventTracker.trackPage(getContext(), roundShow + "");

            // The event label is the page number counted from 1, for example pageIndex 0 is sent
            // as "1". A null roundShow becomes the text "null" in the final argument.
            EventTracker.trackEvent(getContext(), (pageIndex + 1) + "", "", roundShow, roundShow + "");
        }
    }


    @Override
    protected void onPageReady() {
        super.onPageReady();
        if (userVisible && roundBean.getRound_show() != null) {
        }
    }

    @Override
    protected void loadFirstPage() {

        // Both flags are needed; setupViews sets listReady just before its own call here.
        if (pageReady && listReady) {
            // The position starts at 1 and is overwritten with the first visible item when the
            // list already has an adapter.
            presenter.setCurrentPosition(1);

            // With no adapter this is the first load: prepareList, then loadList with code 70004.
            // onRefresh uses 70001 instead.
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.prepareList();
                    presenter.loadList(70004);
                }
            } else {
                presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    public void createPresenter() {
        presenter = new IndexDdqListPresenterImpl(this);
    }

    @Override
    public BetterRecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean() {
        return roundBean;
    }

    @Override
    public String getRoundTitle() {
        return null;
    }

    @Override
    public ListExtraInfo getExtraInfo() {
        return null;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return this.relativeEmptyBase;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // Reads the parent's static field, so it is null when no parent view has been inflated or
        // after the parent's onDestroyView.
        return IndexDdqNewFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return IndexDdqNewFragment.getFloatNumLayout();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return IndexDdqNewFragment.getFloatToTopLayout();
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return IndexDdqNewFragment.getAppBarLayout();
    }

    @Override
    public LinearLayout getErrorLayout() {
        return this.linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return this.linearLoading;
    }

    @Override
    public Button getErrorButton() {
        return this.btnErrorReload;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public Activity getHostActivity() {
        return activity;
    }


    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);
        // The round and page index are read before setupViews runs. If page_obj is missing from
        // the arguments, getRound_show throws here.
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        roundShow = roundBean.getRound_show();
        pageIndex = getArguments().getInt("page_index");
    }

    @Override
    protected void setupViews() {
        recyclerGoodsList.setHasFixedSize(true);

        // The manager is kept in a field so loadFirstPage and the presenter can read the first
        // visible position.
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new
                SpaceItemDecoration(getActivity().getApplicationContext(), 10018,
                15));

        // listReady must be true before loadFirstPage, whose guard also needs pageReady.
        listReady = true;
        loadFirstPage();

        // The refresh listener is attached after the first load is requested, so that load does
        // not go through onRefresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);

        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                // Example: if the last gesture ended at y=800 and the next first reaches this
                // listener at y=300, skipping this reset would give a first offset of -500 instead
                // of a small step.
                if (event.getDownTime() != touchDownTime) {
                    //新手势（按下多由列表接走）：从它的第一个坐标算起
                    touchDownTime = event.getDownTime();
                    touchLastX = x;
                    touchLastY = y;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // Raw screen pixels since the previous event; for instance y going from
                        // 400 to 430 gives offsetY 30, a downward drag.
                        int offsetX = x - touchLastX;
                        int offsetY = y - touchLastY;
                        touchLastX = x;
                        touchLastY = y;
                        if (offsetY > 0) {
                            //上下滚动的时候
                            if (IndexDdqNewFragment.scrollOffset < 0) {
                                // Refresh stays off while the bar is collapsed even after this
                                // expand starts; it is turned back on by a later downward move
                                // once scrollOffset has returned to 0.
                                IndexDdqNewFragment.appBarLayout.setExpanded(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);//因为父布局AppBarLayout有滚动效果，所以当滚动之后禁止下拉刷新（要不然会导致滚动效果）
                            } else {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }
                        Logger.debug("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + offsetY);
                        break;

                    default:
                        break;
                }
                // Returning false leaves the event to the swipe layout's own touch handling.
                return false;
            }
        });
    }


    @Override
    public void onRefresh() {
        // A pull reloads the list with code 70001, not the 70004 used by the first load.
        presenter.loadList(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops this fragment's references to the destroyed view tree; the presenter getters
        // return null afterwards.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // visibleFlag is static and so shared by every list page: it holds 1 after any instance
        // resumes and 0 after any instance pauses, reflecting whichever changed last.
        visibleFlag = 1;
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleFlag = 0;
    }
}
