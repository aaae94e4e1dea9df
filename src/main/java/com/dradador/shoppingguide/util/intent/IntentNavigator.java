/*
 * Builds and starts an Intent either for the system network settings or for the screen that a
 * numeric jump type names. The jump value and the title go in as extras where the target takes
 * them. jump picks the intent in a switch. It then swaps in the login screen for the user's own
 * screens when no one is logged in, and starts the result from the given context.
 */
package com.dradador.shoppingguide.util.intent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.dradador.shoppingguide.page.brand.BrandActivity;
import com.dradador.shoppingguide.page.halffare.HalfFareNewActivity;
import com.dradador.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.dradador.shoppingguide.page.personal.login.UserLoginActivity;
import com.dradador.shoppingguide.page.personal.msg.MessageActivity;
import com.dradador.shoppingguide.page.point.MyOrderActivity;
import com.dradador.shoppingguide.page.point.MyOrderSearchActivity;
import com.dradador.shoppingguide.page.point.SignInActivity;
import com.dradador.shoppingguide.page.search.SearchActivity;
import com.dradador.shoppingguide.util.common.LoginChecker;

/**
 * Opens the system network settings, and the screen that a jump_type/jump_value pair names.
 */
public class IntentNavigator {

    public static void openNetSetting(Context context) {
        context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    /**
     * The jump table: 1 search results for the keyword, 2 web page, 3 brands, 4 half-fare,
     * 5 9.9 gather list of the tag, 6 my orders, 7 order search, 8 sign-in, 9 messages.
     * The user's own screens (6, 8, 9) send the login screen when no one is logged in.
     */
    public static void jump(Context context, int jumpType, String jumpValue, String title) {
        Intent intent;
        switch (jumpType) {
            case 1:
                // jumpValue means different things by type: a keyword here, a URI for type 2 and a
                // tag for type 5. Every other type ignores it.
                intent = new Intent(context, SearchActivity.class).putExtra("intent_keyword", jumpValue);
                break;
            case 2:
                // A VIEW intent with the parsed URI lets the system choose the app that opens the
                // page.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jumpValue));
                break;
            case 3:
                intent = new Intent(context, BrandActivity.class).putExtra("intent_title", title);
                break;
            case 4:
                intent = new Intent(context, HalfFareNewActivity.class);
                break;
            case 5:
                intent = new Intent(context, NineGatherGoodsListActivity.class)
                        .putExtra("intent_title", title).putExtra("intent_tag", jumpValue);
                break;
            case 6:
                intent = new Intent(context, MyOrderActivity.class);
                break;
            case 7:
                intent = new Intent(context, MyOrderSearchActivity.class);
                break;
            case 8:
                intent = new Intent(context, SignInActivity.class);
                break;
            case 9:
                intent = new Intent(context, MessageActivity.class);
                break;
            default:
                // An unknown jump type starts nothing at all.
                return;
        }
        // The login check runs only after a known type has built its intent. The wanted screen's
        // intent is then dropped, and the login intent carries no extras about where the user was
        // going.
        if ((jumpType == 6 || jumpType == 8 || jumpType == 9) && !LoginChecker.isLogin(context)) {
            intent = new Intent(context, UserLoginActivity.class);
        }
        context.startActivity(intent);
    }
}
