package com.dradador.shoppingguide.util.intent;

import android.content.Context;
import android.content.Intent;

import com.dradador.shoppingguide.model.db.Goods_Search_Hot_New;
import com.dradador.shoppingguide.page.search.SearchActivity;

/**
 * Opens the search screen from a search bar, prefilled with the hot word.
 */
public class IntentJumper {

    public static void jump(Context context, String from, Goods_Search_Hot_New keyword) {
        context.startActivity(new Intent(context, SearchActivity.class)
                .putExtra("intent_keyword", keyword.getName()));
    }
}
