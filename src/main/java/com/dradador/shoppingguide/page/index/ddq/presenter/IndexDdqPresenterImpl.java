/*
 * Fetches the rush-buy rounds from ddq/rounds and builds the tab from them: one goods page per
 * round in a pager, with titles and status subtitles in a recycler indicator. LoadStateViews shows
 * the loading and error layouts around the request, and its reload runs loadData again. The pager
 * and indicator are linked both ways: a click on the indicator moves the pager, and a page change
 * moves the indicator's selection. Rounds are shown only while the pager has no adapter, so any
 * answer after the first leaves the built tab as it is.
 */
package com.dradador.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.model.RushBuyRoundBean;
import com.dradador.shoppingguide.network.ApiCall;
import com.dradador.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.dradador.shoppingguide.page.index.ddq.IndexDdqView;
import com.dradador.shoppingguide.ui.adapter.TitledFragmentPagerAdapter;
import com.dradador.shoppingguide.ui.widget.LoadStateViews;
import com.dradador.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the rush-buy rounds into the indicator and a pager of their goods lists, the running round selected.
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {

    private final IndexDdqView view;

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // No swipe layout is passed, unlike the goods lists, so only the loading and error layouts
        // follow this request.
        LoadStateViews states = new LoadStateViews(view.getLoadingLayout(), view.getErrorLayout(), null);
        states.start(70002);
        ApiCall.run(ApiCall.api().fetchDdqRounds(ApiCall.params(view.getHostActivity(), "ddq/rounds")),
                new LoadStateViews.Callback<List<RushBuyRoundBean>>(states) {
                    @Override
                    protected void onLoaded(List<RushBuyRoundBean> rounds) {
                        // the tab asks twice (view ready, then shown) before the first answer
                        if (view.getViewPager().getAdapter() == null) {
                            showRounds(rounds);
                        }
                    }

                    @Override
                    protected void reload() {
                        loadData();
                    }
                });
    }

    private void showRounds(List<RushBuyRoundBean> rounds) {
        // Labels are looked up by each round's status, so every status the API sends must be a
        // valid index into round_status.
        String[] states = view.getHostActivity().getResources().getStringArray(R.array.round_status);
        List<String> titles = new ArrayList<>();
        List<String> subtitles = new ArrayList<>();
        List<Fragment> pages = new ArrayList<>();
        // Stays 0 when no round has status 1. Otherwise the last such round wins: statuses 2,1,1
        // select index 2.
        int selected = 0;
        for (int i = 0; i < rounds.size(); i++) {
            RushBuyRoundBean round = rounds.get(i);
            titles.add(round.getRound_show());
            subtitles.add(states[round.getStatus()]);
            // Each page gets its round and its index, which matches its pager position.
            pages.add(IndexDdqNewListFragment.newInstance(round, i));
            if (round.getStatus() == 1) {
                selected = i;
            }
        }
        final ViewPager pager = view.getViewPager();
        final RecyclerIndicatorView indicator = view.getRecIndicator();
        pager.setAdapter(new TitledFragmentPagerAdapter(view.getFragManager(), pages, titles));
        // Passing false jumps straight to the running round without a scroll animation.
        pager.setCurrentItem(selected, false);
        indicator.setItems(titles, subtitles, selected);
        indicator.setOnIndicatorClickListener(new RecyclerIndicatorView.OnIndicatorClickListener() {
            @Override
            public void onIndicatorClick(int position) {
                pager.setCurrentItem(position);
            }
        });
        // Without this listener the indicator would keep its old selection after a swipe.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.select(position);
            }
        });
    }
}
