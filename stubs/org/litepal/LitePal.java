// Stand-in for the LitePal ORM library (org.litepal.android:core), which is not served.
package org.litepal;

import android.content.Context;

/** Holds the application context the database is opened with. */
public class LitePal {

    private static Context context;

    /** Remembers the application context; call once from the Application. */
    public static void initialize(Context c) {
        context = c.getApplicationContext();
    }

    /** The context given to initialize. */
    public static Context getContext() {
        return context;
    }
}
