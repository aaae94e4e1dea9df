/*
 * Home screen fragment: it builds the top bar, tab strip, category popup and floating buttons,
 * then hands them to a HotSearchCache presenter through the IndexHomeView getters so the presenter
 * can fill them. initPresenter creates the presenter, which is kept in a static field.
 * inflateLayout stores most widgets in static fields, and onCreateView binds the annotated fields.
 * initViews then wires the listeners and asks the presenter to load data, so the presenter must
 * exist by that point. The popup's open state lives in the static fields categoryOpen and
 * categoryPopState, which setCategoryOpen updates. Static methods such as handleBackKey and
 * refreshHome work through those static fields without needing an instance.
 */
package com.dradador.shoppingguide.page.index.home1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.aapush.bean.IntentDataBean;
import com.dradador.shoppingguide.core.push.PushTagManager;
import com.dradador.shoppingguide.page.index.home1.presenter.HotSearchCache;
import com.dradador.shoppingguide.page.personal.login.UserLoginActivity;
import com.dradador.shoppingguide.page.personal.msg.MessageActivity;
import com.dradador.shoppingguide.page.point.SignInActivity;
import com.dradador.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.dradador.shoppingguide.ui.widget.HackyViewPager;
import com.dradador.shoppingguide.ui.widget.MyGridView;
import com.dradador.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dradador.shoppingguide.util.common.DisplayUtil;
import com.dradador.shoppingguide.util.common.LoginChecker;
import com.dradador.shoppingguide.util.log.Logger;
import com.dradador.shoppingguide.util.intent.IntentNavigator;
import com.dradador.shoppingguide.util.stat.PageStatTracker;
import com.dradador.shoppingguide.util.stat.model.bean.ListExtraInfo;
import com.dradador.shoppingguide.util.stat.event.track.TrackEventConverter;
import com.dradador.shoppingguide.util.stat.event.track.TrackSender;

import java.util.Properties;

/**
 * Most views and the presenter are static, so they are shared by every instance and hold whatever
 * the latest inflateLayout or initPresenter call stored. The static helpers and getters depend on
 * that.
 */
public class IndexHomeNewFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeView  {

    /**
     * Public so other code can read it. This class only ever clears it, in onDestroyView.
     */
    public static boolean isHomeShowing = false;

    /**
     * Assigned in inflateLayout. switchPage, onNewIntent, the pick-fixation click and
     * getHomeViewPager all act on this one shared pager.
     */
    public static HackyViewPager homeViewPager = null;
    /* 分类弹出框相关 */
    private static int categoryPopState = 0;// 0未打开 1已打开
    private static LinearLayout categoryPopBase = null;
    private static MyGridView categoryGrid = null;
    private static View categoryPopClose = null;
    /**
     * Reloaded on every open and close, and holds whichever show or dismiss animation ran last.
     */
    private static Animation categoryAnimation = null;
    private static TextView floatBtnNumCurrent, floatBtnNumTotal;
    private static LinearLayout floatBtnNum, floatBtnToTop;
    private static RelativeLayout floatBtn;
    /**
     * Instance field found inside the indicator layout that initViews inflates into
     * frame_index_home_tab_base. It is null until then.
     */
    private CustomTabLayout tabLayout = null;
    /* 首页Logic */
    private static HotSearchCache presenter = null;
    /* 分类相关 */
    private LinearLayout topBase;
    /**
     * Looked up in inflateLayout and exposed only through static getters, so other classes can
     * reach these views without a fragment reference.
     */
    private static View lineSnapTop, lineSnapBottom;
    private static LinearLayout strategyBase;
    /**
     * bacNormal1 and bacNormal2 are the overlays driven by applyPickFixationAlpha and
     * applyCategoryAlpha. bacBanner and bacNormal are only handed out through getters.
     */
    private static View bacBanner, bacNormal, bacNormal1, bacNormal2;
    private static LinearLayout pickFixationBase1, pickFixationBase2, pickFixationBase3, pickFixationBase4;

    /**
     * Made visible when the popup opens and hidden as soon as the dismiss animation starts.
     */
    private static LinearLayout categoryPickRemind;
    private static ImageView categoryPickPic;

    /**
     * tab下拉 隐藏动画框
     */
    public static boolean categoryOpen = false;


    /**
     * 首页Viewpager根据position切页
     */
    private void switchPage(int position) {

        setCategoryOpen(false);
        homeViewPager.setCurrentItem(position, true);
    }


    /**
     * 点击返回键的时候，如果分类页面打开了，则需要关闭
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (categoryPopBase.isShown()) {
                    setCategoryOpen(false);
                    return true;
                }
                return false;
            default:
                // 非返回键一律返回true
                return true;
        }
    }

    /**
     * 分类页面的点击事件
     */
    private void bindCategoryItemClick() {
        presenter.loadCategoryGrid();
        categoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switchPage(position);
                floatBtn.setVisibility(View.GONE);

            }
        });

    }

    /**
     * These IndexHomeView getters give the presenter the views bound by ButterKnife, so they
     * return null before binding and after onDestroyView.
     */
    @Override
    public TextView getSearchRecommendView() {
        return tv_index_home_search_recommend;
    }

    @Override
    public RelativeLayout getSignRelativeView() {
        return relative_index_home_sign_base;
    }

    @Override
    public LinearLayout getNotSignView() {
        return linear_index_home_not_sign_base;
    }

    @Override
    public LinearLayout getSignLinearView() {
        return linear_index_home_sign_base;
    }

    @Override
    public LinearLayout getStrategyBtnView() {
        return linear_index_home_strategy_btn;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    /**
     * Static getters that return views from the most recent inflateLayout, for callers without a
     * fragment instance.
     */
    public static View getPickFixationBase1() {
        return pickFixationBase1;
    }

    public static View getPickFixationBase2() {
        return pickFixationBase2;
    }

    public static View getLineSnapTop() {
        return lineSnapTop;
    }

    public static View getLineSnapBottom() {
        return lineSnapBottom;
    }

    public static View getStrategyBase() {
        return strategyBase;
    }

    public static View getBacBanner() {
        return bacBanner;
    }

    public static View getBacNormal() {
        return bacNormal;
    }

    /**
     * Returns the static dragFloatViewAd, the same view getDragFloatViewAd returns.
     */
    @Override
    public LinearLayout getDragFloatView() {
        return dragFloatViewAd;
    }



    @Override
    public LinearLayout getFloatCloseView() {
        return linearFloatClose;
    }

    @Override
    public ImageView getFloatContentView() {
        return imageFloatContent;
    }


    public static RelativeLayout getFloatBtn() {
        return floatBtn;
    }

    public static LinearLayout getFloatBtnNum() {
        return floatBtnNum;
    }

    public static TextView getFloatBtnNumCurrent() {
        return floatBtnNumCurrent;
    }

    public static TextView getFloatBtnNumTotal() {
        return floatBtnNumTotal;
    }

    public static LinearLayout getFloatBtnToTop() {
        return floatBtnToTop;
    }

    @Override
    public HackyViewPager getHomeViewPager() {
        return homeViewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public MyGridView getCategoryGrid() {
        return categoryGrid;
    }

    /**
     * v_p_holder and v_index_home_msg_point are plain Views, passed to the presenter as they are.
     */
    @Override
    public View getPlaceholderView() {
        return v_p_holder;
    }

    @Override
    public View getMsgPointView() {
        return v_index_home_msg_point;
    }

    @Override
    public LinearLayout getStrategyContainer() {
        return strategyBase;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public Fragment getSupportFragment() {
        return this;
    }

    /**
     * Binds the annotated fields onto the view returned by the base class, through the
     * ViewBinder's bind. The log tag reads IndexTodayNews, as in the other lifecycle logs here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        Logger.log("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Puts the tag into the arguments under the key "tag". Nothing in this class reads it back.
     */
    public static IndexHomeNewFragment newInstance(String tag) {

        Bundle args = new Bundle();
        args.putString("tag", tag);

        IndexHomeNewFragment fragment = new IndexHomeNewFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Called with false from onInvisible and true from onVisible when a listener is present.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    private VisibilityListener visibilityListener;


    /**
     * Acts only when both the INTENT_FROM_TYPE string and the serialized intentBean are present,
     * and otherwise ignores the intent. Type 6 closes the popup and passes the bean's URL to the
     * presenter. Type 13 jumps to page 0 without animation, then forwards the whole intent to the
     * presenter's tab fragment 0. Any other type is ignored.
     */
    @Override
    public void onNewIntent(Intent intent) {
        Logger.log("IndexHomeNewFragment---onNewIntent--push--intent-->" + intent);

        // 自定义参数
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");

        Logger.log("IndexHomeNewFragment--"+"onNewIntent-push-intent_from_type-->" + intent_from_type);

        if (intent_from_type != null && intentBean != null) {
            switch (intentBean.getType()) {
                case 6:

                    String url = intentBean.getUrl();

                    // 关闭分类页面
                    setCategoryOpen(false);
                    presenter.openUrl(url);


                    break;
                case 13:
                    // 先切换到首页第一页
                    homeViewPager.setCurrentItem(0, false);
                    presenter.getTabFragment(0).onNewIntent(intent);
                    break;
            }
        }


    }

    /**
     * Clears the bound fields through unbind, sets the push tag to "-1" and marks home as not
     * showing. The static view fields keep their references.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);

        PushTagManager.setTag("-1");

        isHomeShowing = false;

        Logger.log("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public void onResume() {
        super.onResume();

        Logger.log("IndexTodayNewsFragment_onResume---->");
    }

    /**
     * Notifies the listener before the presenter call. Any exception from the presenter, including
     * a null presenter, is swallowed so the rest of the method still runs.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();

        if (visibilityListener != null)
            visibilityListener.onVisibilityChanged(false);

        try {
            presenter.onHomeInvisible();
        } catch (Exception e) {

        }

        if (isTodayTab)
        Logger.log("IndexTodayNewsFragment_onInvisible--END-->tab_today");




    }

    /**
     * Records the page visit under an empty name, then calls onHomeVisible before
     * refreshOnVisible. If the first call throws, the refresh is skipped, but the listener is
     * still notified.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        // 统计页面进入
        PageStatTracker.trackPage(getContext(), "");

        try{
            presenter.onHomeVisible();
            presenter.refreshOnVisible();

        }catch (Exception e){
        }

        if (visibilityListener != null)
            visibilityListener.onVisibilityChanged(true);
    }


    /**
     * View初始化过程
     */
    @Override
    protected void initViews() {

        frame_index_home_tab_base.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_index_home_indicator_tab,
                this.frame_index_home_tab_base, false));
        tabLayout = frame_index_home_tab_base.findViewById(R.id.index_home_custom_tab);

        tabLayout.setTabTextSize(14, 14);
        tabLayout.setTabTextColor(R.color.color_white, R.color.color_white_70);

        tabLayout.setScrollOffset(-DisplayUtil.dp2px(28));



        presenter.loadHomeData();
        presenter.loadHotSearch();
        presenter.loadCategoryPop();
        presenter.loadSignState();


        linear_index_home_search_base.setOnClickListener(this);
        relative_index_home_sign_base.setOnClickListener(this);
        linear_index_home_msg_base.setOnClickListener(this);
        linearFloatClose.setOnClickListener(this);

        categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_btn);
        categoryPopState = 0;

        // 关闭分类按钮
        categoryPopClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setCategoryOpen(false);
            }
        });
        // 空白区域关闭分类页面
        categoryPopBase.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setCategoryOpen(false);
            }
        });
        // 打开分类页面
        linear_index_home_category_pick_open.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Branches on categoryPopState, not on categoryOpen, so whether a tap opens or
                // closes the popup follows the last real open or close.
                if (categoryPopState == 0) {
                    // 绑定分类页面的点击事件
                    bindCategoryItemClick();
                    // 分类页打开
                    setCategoryOpen(true);

                } else if (categoryPopState == 1) {
                    // 关闭分类页面
                    setCategoryOpen(false);

                    // Focus is dropped only on the close path.
                    homeViewPager.setFocusable(false);

                }
            }
        });


        // 首页ViewPager切页逻辑
        homeViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Page 0 shows the label in full white and hides the overlay, because alpha 0 sets
                // GONE. Any other page dims the label to 70% white and shows the overlay. For
                // example, selecting page 2 calls applyPickFixationAlpha(1), making bacNormal1 and
                // pickFixationBase3 visible and opaque.
                if (position == 0) {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white));
                    applyPickFixationAlpha(0);
                } else {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white_70));

                    applyPickFixationAlpha(1);
                }


            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // 返回首页
        linear_index_home_pick_fixation_base.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 返回到首页第一个页面
                tabLayout.scrollTo(0, 0);
                // Scrolls the tab strip back to its origin first, then switchPage(0) closes the
                // popup and moves to the first page.
                switchPage(0);
            }
        });

        gf_index_home_sign_pic.setGifResource(R.drawable.icon_index_home_sign_gif);



        // 网络错误时去设置页面
        bindNetErrorSettings();



    }


    /**
     * 网络错误时去设置页面
     */
    public void bindNetErrorSettings() {
        // Opens the system network settings from the error panel's text link, using the host
        // activity.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentNavigator.openNetSetting(getActivity());
            }
        });
    }


    @Override
    public void initPresenter() {
        // Because presenter is static, a new instance replaces the one used by refreshHome and
        // every other static caller.
        presenter = new HotSearchCache(this);
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 设置主Fragment_View
        rootView = inflater.inflate(R.layout.fragment_index_home_new, container, false);
        topBase = rootView.findViewById(R.id.index_home_new_top_base);
        topBase.setPadding(0, DisplayUtil.getStatusBarHeight(), 0, 0);// status_bar

        bacBanner = rootView.findViewById(R.id.v_home_all_bac_banner);
        bacNormal = rootView.findViewById(R.id.v_home_all_bac_nor);
        bacNormal1 = rootView.findViewById(R.id.v_home_all_bac_nor1);
        bacNormal2 = rootView.findViewById(R.id.v_home_all_bac_nor2);
        pickFixationBase1 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base1);
        pickFixationBase2 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base2);
        pickFixationBase3 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base3);
        pickFixationBase4 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base4);

        applyPickFixationAlpha(0);

        applyCategoryAlpha(0);


        lineSnapTop = rootView.findViewById(R.id.index_home_line_snap_top);
        lineSnapBottom = rootView.findViewById(R.id.index_home_line_snap_bottom);
        strategyBase = rootView.findViewById(R.id.index_home_strategy_base);
        categoryPopBase = rootView.findViewById(R.id.index_home_category_pop_base);
        categoryGrid = rootView.findViewById(R.id.index_home_grid_pop_category);
        categoryPopClose = rootView.findViewById(R.id.index_home_v_pop_close);
        homeViewPager = rootView.findViewById(R.id.viewpager);

        categoryPickRemind = rootView.findViewById(R.id.linear_index_home_category_pick_remind);
        categoryPickPic = rootView.findViewById(R.id.img_index_home_category_pick_pic);


        floatBtnNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNum = rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTop = rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtn = rootView.findViewById(R.id.relative_float_btn);
        dragFloatViewAd = rootView.findViewById(R.id.drag_float_view_index_ad);
    }

    /**
     * Static entry point for reloading home data, which needs initPresenter to have run first.
     */
    public static void refreshHome() {
        presenter.loadHomeData();
    }

    public static LinearLayout getDragFloatViewAd() {
        return dragFloatViewAd;
    }

    /**
     * Found in inflateLayout. It is hidden when the popup opens or the close button is tapped, and
     * shown again when an open popup is closed.
     */
    static LinearLayout dragFloatViewAd;

    /**
     * Changes visibility only for exactly 1 (VISIBLE) or 0 (GONE). Any other value, such as 0.5,
     * only sets the alpha and keeps the current visibility. Any exception is swallowed.
     */
    private static void applyPickFixationAlpha(float alpha) {
        try {
            if (alpha == 1f) {
                bacNormal1.setVisibility(View.VISIBLE);
                pickFixationBase3.setVisibility(View.VISIBLE);
            } else if (alpha == 0) {
                bacNormal1.setVisibility(View.GONE);
                pickFixationBase3.setVisibility(View.GONE);
            }
            bacNormal1.setAlpha(alpha);
            pickFixationBase3.setAlpha(alpha);
        } catch (Exception e) {
        }
    }

    /**
     * Same rule as applyPickFixationAlpha, but for the category overlay pair bacNormal2 and
     * pickFixationBase4.
     */
    private static void applyCategoryAlpha(float alpha) {
        try {
            if (alpha == 1f) {
                bacNormal2.setVisibility(View.VISIBLE);
                pickFixationBase4.setVisibility(View.VISIBLE);
            } else if (alpha == 0) {
                bacNormal2.setVisibility(View.GONE);
                pickFixationBase4.setVisibility(View.GONE);
            }
            bacNormal2.setAlpha(alpha);
            pickFixationBase4.setAlpha(alpha);
        } catch (Exception e) {
        }
    }

    /**
     * Uses only static fields, including the activity used to load the animations. Opening makes
     * the overlay opaque, swaps in the close icon, shows the popup and animates the grid in, then
     * sets state 1 and hides the floating button and ad. Closing always restores the open icon,
     * and does the rest only when the popup is on screen.
     */
    private static void setCategoryOpen(boolean isOpen) {
        categoryOpen = isOpen;
        if (isOpen) {
            applyCategoryAlpha(1.0f);
            categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_close);
            categoryPopBase.setVisibility(View.VISIBLE);
            categoryAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            categoryGrid.startAnimation(categoryAnimation);
            categoryPickRemind.setVisibility(View.VISIBLE);
            categoryPopState = 1;
            floatBtn.setVisibility(View.GONE);
            dragFloatViewAd.setVisibility(View.GONE);
        } else {
            categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_btn);
            // isShown also requires every ancestor to be visible, so a close while the popup is
            // hidden changes only the icon and categoryOpen.
            if (categoryPopBase.isShown()) {
                applyCategoryAlpha(0);
                dragFloatViewAd.setVisibility(View.VISIBLE);

                // The remind view hides when the dismiss animation starts. The popup goes GONE
                // only when it ends, so the grid stays visible while it animates out.
                // categoryPopState becomes 0 at once, without waiting for the animation.
                categoryAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                categoryGrid.startAnimation(categoryAnimation);
                categoryAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                        categoryPickRemind.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        categoryPopClose.setClickable(true);
                        categoryPopBase.setVisibility(View.GONE);
                    }
                });
                categoryPopState = 0;
            }
        }
    }

    /**
     * Dispatches by view id for the four views that initViews registers with this listener. Any
     * other id falls through to the empty default.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_index_home_msg_base:

                onMessageClick();

                break;

            case R.id.linear_index_home_search_base:

                onSearchClick();

                break;

            case R.id.relative_index_home_sign_base:

                onSignClick();

                break;

            case R.id.linear_float_close:

                dragFloatViewAd.setVisibility(View.GONE);

                break;

            default:

        }
    }

    /**
     * 热搜点击
     */
    private void onSearchClick() {

        setCategoryOpen(false);
        presenter.toSearch();

    }

    /**
     * 消息点击
     */
    private void onMessageClick() {
        setCategoryOpen(false);
        if (LoginChecker.isLogin(getContext())) {

            activity.startActivity(new Intent(getContext(), MessageActivity.class));
        } else {
            activity.startActivity(new Intent(getContext(), UserLoginActivity.class));

        }
    } // onMessageClick

    /**
     * 签到入口点击
     */
    private void onSignClick() {
        setCategoryOpen(false);
        // 打开签到统计
        ListExtraInfo listExtraInfo = new ListExtraInfo();

        listExtraInfo.setEventType("click");
        listExtraInfo.setEventName("CmsAppSign");
        Properties properties = new Properties();
        properties.put("desc", "");
        listExtraInfo.setProperties(properties);
        TrackSender.send(getActivity().getApplicationContext(),
                listExtraInfo.getEventType(),
                TrackEventConverter.convert(listExtraInfo.getEventName()),
                listExtraInfo.getProperties());

        if (LoginChecker.isLogin(getContext())) {
            activity.startActivity(new Intent(getContext(), SignInActivity.class));
            return;
        }

        activity.startActivity(new Intent(getContext(), UserLoginActivity.class));

    } // onSignClick

    /**
     * These fields are filled by the ViewBinder and are package-private so it can write them. They
     * are null after onDestroyView.
     */
    @Bind(R.id.linear_index_home_search_base)
    LinearLayout linear_index_home_search_base;
    @Bind(R.id.tv_index_home_search_recommend)
    TextView tv_index_home_search_recommend;
    @Bind(R.id.relative_index_home_sign_base)
    RelativeLayout relative_index_home_sign_base;
    @Bind(R.id.linear_index_home_not_sign_base)
    LinearLayout linear_index_home_not_sign_base;
    @Bind(R.id.img_index_home_not_sign_pic)
    ImageView img_index_home_not_sign_pic;
    @Bind(R.id.tv_index_home_not_sign_remind)
    TextView tv_index_home_not_sign_remind;
    @Bind(R.id.linear_index_home_sign_base)
    LinearLayout linear_index_home_sign_base;
    @Bind(R.id.gf_index_home_sign_pic)
    GifView gf_index_home_sign_pic;
    @Bind(R.id.v_p_holder)
    View v_p_holder;


    @Bind(R.id.linear_index_home_msg_base)
    LinearLayout linear_index_home_msg_base;
    @Bind(R.id.v_index_home_msg_point)
    View v_index_home_msg_point;

    @Bind(R.id.index_home_strategy_base)
    LinearLayout index_home_strategy_base;
    @Bind(R.id.linear_index_home_strategy_btn)
    LinearLayout linear_index_home_strategy_btn;
    @Bind(R.id.frame_index_home_tab_base)
    FrameLayout frame_index_home_tab_base;
    @Bind(R.id.tv_index_home_pick_fixation1)
    TextView tv_index_home_pick_fixation1;
    @Bind(R.id.tv_index_home_pick_fixation2)
    TextView tv_index_home_pick_fixation2;
    @Bind(R.id.tv_index_home_pick_fixation)
    TextView tv_index_home_pick_fixation;
    @Bind(R.id.linear_index_home_pick_fixation_base)
    LinearLayout linear_index_home_pick_fixation_base;
    @Bind(R.id.linear_index_home_category_pick_open)
    LinearLayout linear_index_home_category_pick_open;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

}
