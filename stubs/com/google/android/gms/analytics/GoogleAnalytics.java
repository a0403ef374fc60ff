// Stand-in for Google Analytics' GoogleAnalytics: hands out trackers that record hits in memory; nothing is sent.
package com.google.android.gms.analytics;

import android.content.Context;

/**
 * The dispatch period is stored but never read, unlike the library, which dispatches hits on it.
 */
public class GoogleAnalytics {
    private static GoogleAnalytics sInstance;
    private boolean mAppOptOut;
    private int mLocalDispatchPeriod;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GoogleAnalytics();
        }
        return sInstance;
    }

    public void setAppOptOut(boolean optOut) {
        mAppOptOut = optOut;
    }

    public boolean getAppOptOut() {
        return mAppOptOut;
    }

    public void setLocalDispatchPeriod(int seconds) {
        mLocalDispatchPeriod = seconds;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(this, trackingId);
    }
}
