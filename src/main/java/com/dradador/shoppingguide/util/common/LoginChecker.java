package com.dradador.shoppingguide.util.common;

import android.content.ContentValues;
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

    /** Logs out every saved user: none is logged in afterwards. */
    public static void logout() {
        ContentValues values = new ContentValues();
        values.put("isLogin", 0);
        DataSupport.updateAll(User_Info.class, values, "isLogin = ?", "1");
    }
}
