/*
 * Daily sign-in screen. loadData asks user/sign-state, and the sign button posts user/sign. Both
 * requests send the logged-in user's uid, built by params, and share one callback, showState.
 * showState writes the days and points into the info text and sets the button label to signed or
 * sign. The screen is therefore drawn the same way after signing as on opening, and failures toast
 * the server message or the generic network error.
 */
package com.dradador.shoppingguide.page.point;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.model.SignState;
import com.dradador.shoppingguide.network.ApiCall;
import com.dradador.shoppingguide.ui.activity.base.BaseActivity;
import com.dradador.shoppingguide.util.common.LoginChecker;

import java.util.Map;

/**
 * Daily sign-in: the user's sign state (user/sign-state) and a sign button (user/sign) that shows
 * the new days and points, or the server's message.
 */
public class SignInActivity extends BaseActivity {

    private TextView tvInfo;
    private Button btnSign;

    /** Shows a sign state, or the error message. */
    private final ApiCall.Callback<SignState> showState = new ApiCall.Callback<SignState>() {
        @Override
        public void onData(SignState state) {
            // sign_info is formatted with the days first and the points second. An answer of 3
            // days and 30 points fills its two placeholders with 3 and 30.
            tvInfo.setText(getString(R.string.sign_info, state.getDays(), state.getPoints()));
            // The label shows whether the user has already signed.
            btnSign.setText(state.isSigned() ? R.string.signed : R.string.sign);
        }

        @Override
        public void onError(String msg) {
            Toast.makeText(SignInActivity.this, msg != null ? msg : getString(R.string.net_error_msg),
                    Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_top_title)).setText(R.string.title_sign);
        tvInfo = findViewById(R.id.tv_sign_info);
        btnSign = findViewById(R.id.btn_sign);
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        btnSign.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        ApiCall.run(ApiCall.api().fetchSignState(params("user/sign-state")), showState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.btn_sign:
                // The sign answer goes through showState too, so the info text and the label are
                // redrawn from it.
                ApiCall.run(ApiCall.api().sign(params("user/sign")), showState);
                break;
        }
    }

    /**
     * Every request on this screen carries the uid, so a logged-in user is required.
     */
    private Map<String, Object> params(String route) {
        return ApiCall.params(this, route, "uid", LoginChecker.getUser().getU_id());
    }
}
