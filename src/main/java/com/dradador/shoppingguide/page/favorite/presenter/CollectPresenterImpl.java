/*
 * Drives a CollectView's favourites list. init builds the adapter and load-state views and wires
 * the clicks, and it must run before requestData, which uses both. Lists reach the adapter only
 * through showList, which calls helper.clear() before setting the data and counting all and
 * invalid goods; showChecks then brings the rows and the two summary boxes into line. The one
 * CollectHelper holds the managing flag and the checked goods, and the adapter, onClick and delete
 * all read it. Deleting sends the checked ids, and the list the server answers with replaces the
 * shown one.
 */
package com.dradador.shoppingguide.page.favorite.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.model.GoodsBean;
import com.dradador.shoppingguide.model.db.User_Info;
import com.dradador.shoppingguide.network.ApiCall;
import com.dradador.shoppingguide.page.favorite.CollectGoodsAdapter;
import com.dradador.shoppingguide.page.favorite.CollectView;
import com.dradador.shoppingguide.page.personal.login.UserLoginActivity;
import com.dradador.shoppingguide.ui.widget.LoadStateViews;
import com.dradador.shoppingguide.util.common.LoginChecker;

import java.util.ArrayList;
import java.util.List;

import core.helper.CollectHelper;

/**
 * Logic of the favourites tab: the not-logged-in layout, the list from collect/list, managing with
 * its check boxes, and deleting the checked goods through collect/delete.
 */
public class CollectPresenterImpl implements CollectPresenter, View.OnClickListener {

    private final CollectView view;
    /**
     * Passed to the adapter in init, so the rows and the presenter read the same managing flag and
     * the same checks.
     */
    private final CollectHelper helper = new CollectHelper();
    private CollectGoodsAdapter adapter;
    private LoadStateViews state;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    /** Sets up the list and the taps on the login button, the manage text and the bottom bar. */
    @Override
    public void init() {
        // The adapter gets showChecks as a Runnable, so it can redraw the rows and the summary
        // boxes after it changes a check itself.
        adapter = new CollectGoodsAdapter(helper, new Runnable() {
            @Override
            public void run() {
                showChecks();
            }
        });
        view.getGoodsRecyclerView().setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        view.getGoodsRecyclerView().setAdapter(adapter);
        // requestData passes its code to this state, so it needs init to have run first.
        state = new LoadStateViews(view.getLoadingLayout(), view.getErrorReloadLayout(), view.getSwipeLayout());
        // The presenter handles all five taps itself and tells them apart by view id in onClick.
        view.getNotLoginLayout().findViewById(R.id.btn_to_login).setOnClickListener(this);
        view.getCollectManageLayout().setOnClickListener(this);
        view.getAllCheckBoxLayout().setOnClickListener(this);
        view.getInvalidCheckBoxLayout().setOnClickListener(this);
        view.getCollectDeleteLayout().setOnClickListener(this);
    }

    /** Loads the user's favourites; without a user shows the not-logged-in layout, no list and no managing. */
    @Override
    public void requestData(final int code) {
        User_Info user = LoginChecker.getUser();
        view.getNotLoginLayout().setVisibility(user == null ? View.VISIBLE : View.GONE);
        if (user == null) {
            // Without a user, managing is turned off, which also hides the all, invalid and delete
            // bars before the list empties.
            if (helper.isManaging()) {
                toggleManage();
            }
            // An empty list sets both counts to 0 and clears the checks, so goods from the last
            // user don't stay on screen.
            showList(new ArrayList<GoodsBean>());
            return;
        }
        // The same code is used again when the load-state views ask for a reload.
        state.start(code);
        ApiCall.run(ApiCall.api().fetchCollectList(ApiCall.params(view.getHostActivity(), "collect/list", "uid", user.getU_id())),
                new LoadStateViews.Callback<List<GoodsBean>>(state) {
                    @Override
                    protected void onLoaded(List<GoodsBean> list) {
                        showList(list);
                    }

                    @Override
                    protected void reload() {
                        // Retries with the code the first call had.
                        requestData(code);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_to_login:
                view.getHostActivity().startActivity(new Intent(view.getHostActivity(), UserLoginActivity.class));
                break;
            case R.id.linear_collect_manage:
                toggleManage();
                break;
            case R.id.linear_all_cbx:
                // Passing the inverse of the box's shown state checks every matching item when the
                // box was unchecked, and unchecks them when it was checked. The flag is false for
                // the all box and true for the invalid box, the same pairing that showList and
                // showChecks use.
                helper.check(adapter.getData(), false, !view.getCollectAllCheckBox().isChecked());
                showChecks();
                break;
            case R.id.linear_invalid_cbx:
                helper.check(adapter.getData(), true, !view.getInvalidCheckBox().isChecked());
                showChecks();
                break;
            case R.id.linear_collect_delete:
                delete();
                break;
        }
    }

    private void toggleManage() {
        // The bars, the manage text and the redraw below all follow the flag just flipped, so this
        // call comes first.
        helper.toggleManaging();
        int shown = helper.isManaging() ? View.VISIBLE : View.GONE;
        // The manage text reads collect_done while managing and collect_manage otherwise.
        view.getCollectManageText().setText(helper.isManaging() ? R.string.collect_done : R.string.collect_manage);
        view.getAllBaseLayout().setVisibility(shown);
        view.getInvalidBaseLayout().setVisibility(shown);
        view.getCollectDeleteLayout().setVisibility(shown);
        // Redraws the rows because the adapter shares the helper whose managing flag just changed.
        showChecks();
    }

    /** Deletes the checked goods and shows the remaining ones; with none checked only says so. */
    private void delete() {
        final Activity activity = view.getHostActivity();
        // The checked ids come back as one string, and an empty string means nothing is checked.
        String ids = helper.checkedIds();
        if (ids.isEmpty()) {
            Toast.makeText(activity, R.string.collect_delete_none, Toast.LENGTH_SHORT).show();
            return;
        }
        ApiCall.run(ApiCall.api().deleteCollect(ApiCall.params(activity, "collect/delete", "uid", LoginChecker.getUser().getU_id(), "ids", ids)),
                new ApiCall.Callback<List<GoodsBean>>() {
                    @Override
                    public void onData(List<GoodsBean> list) {
                        // The answer is the remaining list, which goes through showList, so the
                        // checks reset and the counts update.
                        showList(list);
                    }

                    @Override
                    public void onError(String msg) {
                        // A null message falls back to the generic network error text.
                        Toast.makeText(activity, msg != null ? msg : activity.getString(R.string.net_error_msg), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showList(List<GoodsBean> list) {
        // Clears the checks before the adapter gets the new data, so a new list never starts with
        // stale checks.
        helper.clear();
        adapter.setData(list);
        // Example: with 5 goods, 2 of them invalid, the all count reads "5" and the invalid count
        // reads "2".
        view.getCollectAllNumText().setText(String.valueOf(list.size()));
        view.getInvalidNumText().setText(String.valueOf(helper.count(list, true)));
        showChecks();
    }

    /** The items' check boxes and the "all" and "invalid" boxes after the checks have changed. */
    private void showChecks() {
        // Redraws the rows first; then each summary box is checked only when allChecked holds for
        // its set, so an empty list leaves both as allChecked decides for no goods.
        adapter.notifyDataSetChanged();
        view.getCollectAllCheckBox().setChecked(helper.allChecked(adapter.getData(), false));
        view.getInvalidCheckBox().setChecked(helper.allChecked(adapter.getData(), true));
    }
}
