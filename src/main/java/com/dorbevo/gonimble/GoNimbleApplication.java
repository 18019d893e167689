/*
 * At process start onCreate runs the base class first, then GoNimbleDataManager.init with this
 * Application as its context.
 */
package com.dorbevo.gonimble;

import android.app.Application;

import com.dorbevo.gonimble.utils.GoNimbleDataManager;

/**
 * Loads the decks once per process, before any activity asks the data manager for them.
 */
public class GoNimbleApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        GoNimbleDataManager.init(this);
    }
}
