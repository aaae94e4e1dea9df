package com.dradador.shoppingguide;

import android.app.Application;

import org.litepal.LitePal;

/**
 * The application: sets up the device database.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
    }
}
