/*
 * Decides, after the splash ad step, whether to open the web-view screen or the dashboard, and
 * advances the stored run counter. A limit of 0 means no limit and leaves the counter unwritten.
 */
package app.splash;

import android.content.Intent;

import com.qualaria.hdstreamming.perviousActivities.ActivityWebView;

import java.util.concurrent.Callable;

public class RunCountCallable implements Callable {

    public final SplashTask splash;
    public final int runCount;
    public final int tillCount;

    @Override
    public Object call() {
        // For example, count 2 with limit 3 is stored as 3, and an extrapara1 of "1" then opens
        // the web view. Count 3 with limit 3 is stored as 4 and goes to the dashboard.
        if (runCount < tillCount || tillCount == 0) {

            // increase run count
            if (tillCount != 0) {
                splash.activity.prefs.edit().putInt("app_run_count_2021", runCount + 1).apply();
            }

            if (splash.activity.adsPrefs3.extrapara1().equals("1")) {
                splash.activity.startActivity(new Intent(splash.activity, ActivityWebView.class));
                splash.activity.finish();
                return null;
            }

        } else {

            // increase run count
            splash.activity.prefs.edit().putInt("app_run_count_2021", runCount + 1).apply();
        }
        splash.activity.openDashboard();
        return null;
    }

    public RunCountCallable(SplashTask splash, int runCount, int tillCount) {
        this.splash = splash;
        this.runCount = runCount;
        this.tillCount = tillCount;
    }
}
