package com.dradador.shoppingguide.util.common;

import android.content.Context;

import com.dradador.shoppingguide.model.db.User_Info;

import org.litepal.crud.DataSupport;

/**
 * Whether a user is logged in: a saved User_Info with isLogin true.
 */
public class LoginChecker {

    public static boolean isLogin(Context context) {
        return getUser() != null;
    }

    /** The logged-in user, or null. */
    public static User_Info getUser() {
        return DataSupport.where("isLogin = ?", "1").findFirst(User_Info.class);
    }
}
