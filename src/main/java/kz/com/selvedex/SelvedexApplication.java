/*
 * Initialises the two databases and analytics once per process at startup, before any activity of
 * the app is created.
 */
package kz.com.selvedex;

import android.app.Application;

import kz.com.selvedex.database.FavouritesDatabase;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.util.Analytics;

public class SelvedexApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PioneerDatabase.init(this);
        FavouritesDatabase.init(this);
        Analytics.setup(this);
    }
}
