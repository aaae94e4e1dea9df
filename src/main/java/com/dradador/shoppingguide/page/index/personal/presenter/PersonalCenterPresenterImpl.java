/*
 * Drives the personal tab through its PersonalCenterView. init wires one shared click listener to
 * four views. The user and points refreshes each read the user from LoginChecker and either fill
 * the view with logged-out values or ask the server through ApiCall, while refreshModules always
 * asks the server. Each answer is drawn through the private show helpers, and each failure ends in
 * showError's toast. None of the refresh methods uses anything init sets up.
 */
package com.dradador.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.model.PersonalModules;
import com.dradador.shoppingguide.model.PointInfo;
import com.dradador.shoppingguide.model.SignState;
import com.dradador.shoppingguide.model.db.User_Info;
import com.dradador.shoppingguide.network.ApiCall;
import com.dradador.shoppingguide.page.index.aindex.IndexActivity;
import com.dradador.shoppingguide.page.index.personal.PersonalCenterView;
import com.dradador.shoppingguide.page.index.personal.adapter.PersonalModuleAdapter;
import com.dradador.shoppingguide.page.personal.login.UserLoginActivity;
import com.dradador.shoppingguide.ui.widget.MyGridView;
import com.dradador.shoppingguide.util.common.LoginChecker;
import com.dradador.shoppingguide.util.intent.IntentNavigator;

import java.util.List;

/**
 * The personal tab: the user (or the login text), the sign area, the points and the module grids.
 */
public class PersonalCenterPresenterImpl implements PersonalCenterPresenter {

    private final PersonalCenterView view;

    public PersonalCenterPresenterImpl(PersonalCenterView view) {
        this.view = view;
    }

    /** The clicks of the login text, the sign area, my orders and my favourites. */
    @Override
    public void init() {
        // One listener serves all four views and tells them apart by view id in the switch.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host activity is read at click time, not captured when init runs.
                Activity activity = view.getHostActivity();
                switch (v.getId()) {
                    case R.id.tv_personal_login_register:
                        // Only a logged-out user is sent to the login screen. When someone is
                        // logged in, the text holds the nickname and a click does nothing.
                        if (!LoginChecker.isLogin(activity)) {
                            activity.startActivity(new Intent(activity, UserLoginActivity.class));
                        }
                        break;
                    case R.id.relative_sign_base:
                        // Jump type 8 is handed to IntentNavigator with an empty value and no
                        // title.
                        IntentNavigator.jump(activity, 8, "", null);
                        break;
                    case R.id.linear_to_my_order:
                        // Jump type 6 also carries the my_order string as its title.
                        IntentNavigator.jump(activity, 6, "", activity.getString(R.string.my_order));
                        break;
                    // This case needs the host activity to be an IndexActivity, on which tab 4 is
                    // then shown.
                    case R.id.linear_to_collect:
                        ((IndexActivity) activity).showTab(4);
                        break;
                }
            }
        };
        // The switch only reacts to these four ids, so any view added here needs its own case
        // there too.
        view.getTvPersonalLoginRegister().setOnClickListener(listener);
        view.getRelativeSignBase().setOnClickListener(listener);
        view.getLinearToMyOrder().setOnClickListener(listener);
        view.getLinearToCollect().setOnClickListener(listener);
    }

    /** The nickname and the sign state, or the login text and the not-signed remind. */
    @Override
    public void refreshUserInfo() {
        // A null user means no one is logged in.
        User_Info user = LoginChecker.getUser();
        // Logged out: the login text is restored and the not-signed remind is shown, with no
        // request sent.
        if (user == null) {
            view.getTvPersonalLoginRegister().setText(R.string.login_register);
            showSigned(false);
            return;
        }
        // The nickname shows at once. The sign area waits for the user/sign-state answer.
        view.getTvPersonalLoginRegister().setText(user.getU_nickname());
        ApiCall.run(ApiCall.api().fetchSignState(ApiCall.params(view.getHostActivity(), "user/sign-state", "uid", user.getU_id())),
                new ApiCall.Callback<SignState>() {
                    @Override
                    public void onData(SignState state) {
                        // Only the signed flag of the answer is used on this tab.
                        showSigned(state.isSigned());
                    }

                    @Override
                    public void onError(String msg) {
                        showError(msg);
                    }
                });
    }

    /** The user's points; zeros when no one is logged in. */
    @Override
    public void refreshPointInfo() {
        User_Info user = LoginChecker.getUser();
        if (user == null) {
            // A newly made PointInfo is shown, so the three counters show its default values.
            showPoints(new PointInfo());
            return;
        }
        // The request sends the user's id as uid, the same way as the sign-state request above.
        ApiCall.run(ApiCall.api().fetchPoints(ApiCall.params(view.getHostActivity(), "user/points", "uid", user.getU_id())),
                new ApiCall.Callback<PointInfo>() {
                    @Override
                    public void onData(PointInfo points) {
                        showPoints(points);
                    }

                    @Override
                    public void onError(String msg) {
                        showError(msg);
                    }
                });
    }

    /** The activity, tools and tk tools grids from personal/modules. */
    @Override
    public void refreshModules() {
        // This request sends no uid, so the grids are fetched whether or not someone is logged in.
        ApiCall.run(ApiCall.api().fetchPersonalModules(ApiCall.params(view.getHostActivity(), "personal/modules")),
                new ApiCall.Callback<PersonalModules>() {
                    @Override
                    public void onData(PersonalModules modules) {
                        // Each of the three grids gets its own new adapter on every refresh.
                        showGrid(view.getGridPersonalCenterActivity(), modules.getActivity());
                        showGrid(view.getGridPersonalCenterTools(), modules.getTools());
                        showGrid(view.getGridPersonalCenterTkTools(), modules.getTk_tools());
                    }

                    @Override
                    public void onError(String msg) {
                        showError(msg);
                    }
                });
    }

    /**
     * The signed row and the not-signed remind exclude each other. Exactly one is visible, and the
     * other is GONE so it takes no space.
     */
    private void showSigned(boolean signed) {
        view.getLinearPersonalSignIn().setVisibility(signed ? View.VISIBLE : View.GONE);
        view.getLinearNotSignRemind().setVisibility(signed ? View.GONE : View.VISIBLE);
    }

    private void showPoints(PointInfo points) {
        // Each value goes through String.valueOf, so setText always gets text and never the int
        // overload, which reads a resource id.
        view.getTvPersonalModulePointInfoNum().setText(String.valueOf(points.getNum()));
        view.getTvPersonalModulePointInfoEstimateThisMonth().setText(String.valueOf(points.getMonth()));
        view.getTvPersonalModulePointInfoEstimateToday().setText(String.valueOf(points.getToday()));
    }

    private void showGrid(MyGridView grid, List<PersonalModules.Item> items) {
        // The adapter is both the grid's data source and its click listener, so clicks resolve
        // against the same items list.
        PersonalModuleAdapter adapter = new PersonalModuleAdapter(items);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(adapter);
    }

    private void showError(String msg) {
        Activity activity = view.getHostActivity();
        // A null message falls back to the generic network error string.
        Toast.makeText(activity, msg != null ? msg : activity.getString(R.string.net_error_msg), Toast.LENGTH_SHORT).show();
    }
}
