/*
 * Keeps one app-wide Google Analytics tracker in static state. setup configures the shared
 * GoogleAnalytics instance and creates the tracker. The send methods then report screen views,
 * button events and ready-made hit maps through that tracker. setup must run before any send call,
 * because the tracker stays null until then.
 */
package kz.com.selvedex.util;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Map;

import kz.com.selvedex.AppConfig;

public class Analytics {

    /*-------------------------- Static fields ------------------------*/

    private static final String TRACKING_ID = "UA-XXXXXXXX-X";

    private static GoogleAnalytics analytics;
    /**
     * Null until setup runs; every send method reads it through getTracker without a null check.
     */
    private static Tracker tracker;

    /*-------------------------- Static methods -----------------------*/

    public static Tracker getTracker() {
        return tracker;
    }

    public static void setup(Application appContext) {
        // Obtain the shared GoogleAnalytics instance.
        analytics = GoogleAnalytics.getInstance(appContext);

        // Opt out when analytics are disabled in the app config
        analytics.setAppOptOut(AppConfig.DISABLE_ANALYTICS);

        // Dispatch every 3 minutes on release builds, every 10 seconds otherwise
        analytics.setLocalDispatchPeriod(AppConfig.RELEASE ? 60 * 3 : 10);

        tracker = analytics.newTracker(TRACKING_ID);
    }

    public static void sendScreenViewed(String screenName) {
        Tracker tracker = getTracker();
        // The screen name stays set on the tracker, so later hits sent through it carry this name
        // as well.
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public static void sendButtonClicked(String screenName, String buttonName) {
        getTracker().send(new HitBuilders.EventBuilder()
                .setCategory("Buttons")
                .setAction("Click")
                .setLabel(buttonName)
                .setAction(screenName)
                .build());
    }

    /**
     * The map is sent unchanged; callers normally get it from the build() of a HitBuilders
     * builder.
     */
    public static void sendEvent(Map<String, String> eventMap) {
        getTracker().send(eventMap);
    }

}
