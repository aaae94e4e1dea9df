/*
 * Settings screen with a back bar and a logout button. The logout button calls LoginChecker.logout
 * before the screen closes.
 */
package com.dradador.shoppingguide.page.personal.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.ui.activity.base.BaseActivity;
import com.dradador.shoppingguide.util.common.LoginChecker;

/**
 * Settings: log out and close.
 */
public class UserSettingNewActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_top_title)).setText(R.string.setting);
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        findViewById(R.id.btn_setting_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_setting_logout) {
            LoginChecker.logout();
        }
        // Both registered views reach this line, so back and logout both close the screen.
        finish();
    }
}
