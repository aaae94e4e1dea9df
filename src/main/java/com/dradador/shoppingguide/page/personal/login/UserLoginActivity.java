package com.dradador.shoppingguide.page.personal.login;

import android.support.v4.app.FragmentActivity;

public class UserLoginActivity extends FragmentActivity {
}
