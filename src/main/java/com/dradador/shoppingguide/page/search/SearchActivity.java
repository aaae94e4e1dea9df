package com.dradador.shoppingguide.page.search;

import android.support.v4.app.FragmentActivity;

public class SearchActivity extends FragmentActivity {
}
