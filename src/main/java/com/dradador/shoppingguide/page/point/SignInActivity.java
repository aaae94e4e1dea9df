package com.dradador.shoppingguide.page.point;

import android.support.v4.app.FragmentActivity;

public class SignInActivity extends FragmentActivity {
}
