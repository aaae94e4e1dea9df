/*
 * Login screen. The back bar closes it. The login button reads the phone, trimmed, and the
 * password, refuses empty fields with a toast, and otherwise posts both to user/login through
 * ApiCall. On an answer, LoginChecker.logout runs, the answered user is flagged as logged in and
 * saved, and the screen finishes. A failure toasts the server message or the generic network
 * error.
 */
package com.dradador.shoppingguide.page.personal.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.model.db.User_Info;
import com.dradador.shoppingguide.network.ApiCall;
import com.dradador.shoppingguide.ui.activity.base.BaseActivity;
import com.dradador.shoppingguide.util.common.LoginChecker;

/**
 * Login with phone and password (user/login); the answered user is saved as the logged-in one
 * and the screen closes.
 */
public class UserLoginActivity extends BaseActivity {

    /**
     * Set in initView and read only when the login button is clicked.
     */
    private EditText edtPhone, edtPassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_top_title)).setText(R.string.login);
        edtPhone = findViewById(R.id.edt_login_phone);
        edtPassword = findViewById(R.id.edt_login_password);
        // The activity is the listener for both views, so both clicks land in onClick.
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.btn_login:
                login();
                break;
        }
    }

    /** Sends phone and password; an empty field only shows a message. */
    private void login() {
        String phone = edtPhone.getText().toString().trim();
        // Unlike the phone, the password is not trimmed, so any spaces are part of it.
        String password = edtPassword.getText().toString();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            Toast.makeText(this, R.string.login_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        ApiCall.run(ApiCall.api().login(ApiCall.params(this, "user/login", "phone", phone, "password", password)),
                new ApiCall.Callback<User_Info>() {
                    @Override
                    public void onData(User_Info user) {
                        // logout runs before setLogin and save, so it acts on the earlier login
                        // and cannot undo the user saved below.
                        LoginChecker.logout();
                        // The flag is set before save so that it is stored with the user.
                        user.setLogin(true);
                        user.save();
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        Toast.makeText(UserLoginActivity.this, msg != null ? msg : getString(R.string.net_error_msg),
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
