package com.dradador.shoppingguide.ui.widget;

import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.network.ApiCall;
import com.dradador.shoppingguide.util.intent.IntentNavigator;

/**
 * The loading, error and pull-to-refresh views of a load: 70001 is a pull-to-refresh (the spinner
 * stops afterwards), 70002 and 70004 a first load (the loading layout shows first). A failed load
 * shows the error layout, whose reload button repeats the load and whose settings link opens the
 * system network settings.
 */
public class LoadStateViews {

    private final View loading, error;
    private final SwipeToLoadLayout swipe;

    /** loading and swipe may be null where a screen has none. */
    public LoadStateViews(View loading, View error, SwipeToLoadLayout swipe) {
        this.loading = loading;
        this.error = error;
        this.swipe = swipe;
    }

    public void start(int code) {
        error.setVisibility(View.GONE);
        if (loading != null && code != 70001) {
            loading.setVisibility(View.VISIBLE);
        }
    }

    public void done() {
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
    }

    private void fail(final Runnable reload) {
        done();
        error.setVisibility(View.VISIBLE);
        error.findViewById(R.id.btn_net_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload.run();
            }
        });
        error.findViewById(R.id.tv_net_error_go_net_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentNavigator.openNetSetting(v.getContext());
            }
        });
    }

    /** An API callback that ends a load on these views; a failure's reload button calls reload(). */
    public abstract static class Callback<T> implements ApiCall.Callback<T> {

        private final LoadStateViews states;

        public Callback(LoadStateViews states) {
            this.states = states;
        }

        protected abstract void onLoaded(T data);

        protected abstract void reload();

        @Override
        public void onData(T data) {
            states.done();
            onLoaded(data);
        }

        @Override
        public void onError(String msg) {
            states.fail(new Runnable() {
                @Override
                public void run() {
                    reload();
                }
            });
        }
    }
}
