/*
 * Checks CricSplashActivity against a local backend and a stored ads configuration: the offline
 * and packet-capture alerts that stop it, the Firebase read that must succeed before any routing,
 * and where it goes after its delay on first and later runs. setUp marks ads and defaults as
 * already loaded and clears the static ad state, so the configuration each test writes through
 * configure stays in force and ad counts start at zero. Run state lives in the My_2021_Pref
 * preferences (isFirstTimeRun, app_run_count_2021), read through runPrefs, while next reports the
 * class of the activity the splash started.
 */
package com.qualaria.hdstreamming.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.newAds2021.adsmodels.AdsPrefernce;
import com.qualaria.hdstreamming.AppRun;
import com.qualaria.hdstreamming.perviousActivities.ActivityWebView;
import com.qualaria.hdstreamming.perviousActivities.DashBoardCricActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import app.ads.AdsHostActivity;

/**
 * The splash's dialogs and the routing after its delay for later runs, with and without an ad, and
 * the run-count limit (AppStartTest covers a first run with an ad to the web view).
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private Application app;
    /**
     * Base URL of the local test server; the later-run test expects exactly this value stored as
     * app_url.
     */
    private String backend;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = AppRun.startBackend();
        // The configuration each test stores is not to be replaced by the sample one.
        AdsHostActivity.adsLoaded = true;
        AdsHostActivity.defaultsLoaded = true;
        // Ads left over from an earlier test would otherwise be shown or counted here, and two
        // tests assert adShowCount as an absolute number.
        AdsHostActivity.appOpenAd = null;
        AdsHostActivity.interstitialAd = null;
        AdsHostActivity.adShowCount = 0;
    }

    @Test
    public void offlineCaptureOrNoConfigurationKeepTheSplash() {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // A set proxy host is what brings up the capture alert below; it is cleared in finally so
        // the Firebase part and later tests see no proxy.
        System.setProperty("http.proxyHost", "127.0.0.1");
        try {
            // A null active network makes this splash show the no-internet dialog, whose neutral
            // button finishes the activity.
            shadowOf(connectivity).setActiveNetworkInfo(null);
            CricSplashActivity offline = Robolectric.buildActivity(CricSplashActivity.class).setup().get();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // Connectivity is checked before capture.
            assertEquals("No Internet Connection!", shadowOf(dialog).getTitle());
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
            AppRun.settle(100);
            assertTrue(offline.isFinishing());

            // With a connected Wi-Fi network but the proxy still set, the capture message appears
            // instead and the splash stays open through 7000 ms.
            shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            CricSplashActivity captured = Robolectric.buildActivity(CricSplashActivity.class).setup().get();
            assertEquals("Stop Packet Capturing!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
            AppRun.settle(7000);
            assertFalse(captured.isFinishing());
        } finally {
            System.clearProperty("http.proxyHost");
        }
        // A cancelled Firebase read (no configuration file) leaves the splash as it is.
        System.clearProperty("firebase.database.json");
        CricSplashActivity unconfigured = Robolectric.buildActivity(CricSplashActivity.class).setup().get();
        AppRun.settle(7000);
        assertFalse(unconfigured.isFinishing());
        // Nothing is started and no app_url is stored, so all routing waits on a successful
        // configuration read.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(app.getSharedPreferences("CRIC-LIVE-APP-EM-WIN", Context.MODE_PRIVATE).getString("app_url", null));
    }

    @Test
    public void laterRunShowsTheSplashAppOpenAdThenGoesToTheDashboardPastTheLimit() {
        // A later run already counted three times, checked against a run limit of "3" from
        // configure; the splash goes to the dashboard and stores 3 + 1 = 4.
        runPrefs().edit().putBoolean("isFirstTimeRun", false).putInt("app_run_count_2021", 3).commit();
        configure(true, "1", "3");
        CricSplashActivity splash = Robolectric.buildActivity(CricSplashActivity.class).setup().get();
        // 3500 ms is short of the 4000 ms wait, so the splash is still open while app_url and the
        // app-open ad are already in place; the next 2000 ms passes the wait.
        AppRun.settle(3500);
        // Later runs wait 4000 ms; the app-open ad loaded meanwhile is the one shown.
        assertFalse(splash.isFinishing());
        assertEquals(backend, app.getSharedPreferences("CRIC-LIVE-APP-EM-WIN", Context.MODE_PRIVATE).getString("app_url", null));
        assertNotNull(AdsHostActivity.appOpenAd);
        assertTrue(AppRun.settle(2000, splash::isFinishing));
        assertTrue(AdsHostActivity.appOpenAd.shown);
        assertEquals(DashBoardCricActivity.class.getName(), next(splash));
        assertEquals(4, runPrefs().getInt("app_run_count_2021", 0));
        // One showing of the app-open ad adds one to adShowCount.
        assertEquals(1, AdsHostActivity.adShowCount);
    }

    @Test
    public void runsWithoutAdsGoOnAtOnceAndCountOnlyWithALimit() {
        // First run, no limit: the web view, and the count is not stored.
        configure(false, "1", "0");
        CricSplashActivity first = Robolectric.buildActivity(CricSplashActivity.class).setup().get();
        // At 5000 ms the first-run splash is still open and it finishes within the next 2000 ms,
        // so the first-run wait is longer than the later-run one.
        AppRun.settle(5000);
        assertFalse(first.isFinishing());
        assertTrue(AppRun.settle(2000, first::isFinishing));
        assertEquals(ActivityWebView.class.getName(), next(first));
        assertFalse(runPrefs().contains("app_run_count_2021"));
        assertFalse(runPrefs().getBoolean("isFirstTimeRun", true));

        // Later run within a limit of 2 but extrapara1 not "1": the dashboard, the run counted.
        configure(false, "0", "2");
        // isFirstTimeRun is false after the first part, so this is a later run, and with a limit
        // of 2 the stored count goes from absent to 1.
        CricSplashActivity later = Robolectric.buildActivity(CricSplashActivity.class).setup().get();
        assertTrue(AppRun.settle(4500, later::isFinishing));
        assertEquals(DashBoardCricActivity.class.getName(), next(later));
        assertEquals(1, runPrefs().getInt("app_run_count_2021", 0));
        assertEquals(2, AdsHostActivity.adShowCount);
    }

    @Test
    public void aMissingNumberKeyIsLeftUnstoredAndTheSplashGoesOn() throws Exception {
        // The file named by firebase.database.json holds the data the splash reads; without
        // adsAfterClick the splash still routes, leaves that key unstored and still saves others
        // such as first_enable.
        Path config = Paths.get(System.getProperty("firebase.database.json"));
        JSONObject json = new JSONObject(new String(Files.readAllBytes(config), StandardCharsets.UTF_8));
        json.remove("adsAfterClick");
        Files.write(config, json.toString().getBytes(StandardCharsets.UTF_8));
        configure(false, "1", "0");
        CricSplashActivity splash = Robolectric.buildActivity(CricSplashActivity.class).setup().get();
        assertTrue(AppRun.settle(7000, splash::isFinishing));
        assertEquals(ActivityWebView.class.getName(), next(splash));
        SharedPreferences stored = app.getSharedPreferences("CRIC-LIVE-APP-EM-WIN", Context.MODE_PRIVATE);
        assertFalse(stored.contains("adsAfterClick"));
        assertEquals(1, stored.getInt("first_enable", 0));
    }

    @Test
    public void withoutTheFacebookConfigurationThereIsNoRunLimit() {
        // A later run where configure gets null, so setAdsDefaultsFB is never called; the splash
        // goes to the dashboard and stores no run count.
        runPrefs().edit().putBoolean("isFirstTimeRun", false).commit();
        configure(false, "0", null);
        CricSplashActivity splash = Robolectric.buildActivity(CricSplashActivity.class).setup().get();
        assertTrue(AppRun.settle(4500, splash::isFinishing));
        assertEquals(DashBoardCricActivity.class.getName(), next(splash));
        assertFalse(runPrefs().contains("app_run_count_2021"));
    }

    /**
     * Run flags live here, apart from the CRIC-LIVE-APP-EM-WIN preferences that hold the fetched
     * configuration.
     */
    private SharedPreferences runPrefs() {
        return app.getSharedPreferences("My_2021_Pref", Context.MODE_PRIVATE);
    }

    /**
     * Call only after the splash has finished, when a started activity is expected; with none the
     * intent is null.
     */
    private static String next(CricSplashActivity splash) {
        Intent intent = shadowOf(splash).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    /** Ads on or off (with the app-open unit), extrapara1, and the run limit extrapara4_fb (null: no FB configuration). */
    private void configure(boolean ads, String extrapara1, String tillCount) {
        AdsPrefernce prefs = new AdsPrefernce(app);
        // Everything is empty or false except ads at its two slots, the app-open unit "appopen-1"
        // and extrapara1.
        prefs.setAdsDefaults(ads, 1, false, true, 0, "", "", "", "", "", "", "appopen-1", "", "", "", "", "",
                "", "", "", "", "", "", false, false, false, false, false, false, ads, false, false, false, false,
                false, false, false, false, false, false, false, extrapara1, "", "", "", false, false, false,
                "", "", "", "", "", "", "", "", false, "", "", false, "", "", "", "", "", false);
        // A null tillCount skips the FB defaults entirely, which is how the no-limit test gets no
        // run limit; otherwise tillCount is the last argument.
        if (tillCount == null) return;
        prefs.setAdsDefaultsFB(false, 1, false, true, 0, "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", false, false, false, false, false, false, false, false, false, false, false, false,
                false, false, false, false, false, false, "", "", "", tillCount);
    }
}
