/*
 * Presses CricMainActivity's buttons to drive HomeActivity's shared actions, checking the intents
 * they start, the one shared progress dialog and the looping animations. setUp starts the local
 * backend, marks both ads configurations loaded so no fetch happens, points the stored app and
 * feed URLs at the backend, and builds the main screen. freshProcess clears the loaded flags again
 * after each test.
 */
package app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;

import app.ads.AdsHostActivity;

import com.qualaria.hdstreamming.AppRun;
import com.qualaria.hdstreamming.R;
import com.qualaria.hdstreamming.activity.CricMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

/** HomeActivity's shared actions, as the main screen's buttons bind them. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * The web store address that Rate opens when no app handles market links.
     */
    private static final String WEB = "http://play.google.com/store/apps/details?id=com.qualaria.hdstreamming";
    private CricMainActivity main;

    @After
    public void freshProcess() {
        // The flags are static and outlive this test, so they are cleared for the tests that
        // follow.
        AdsHostActivity.adsLoaded = AdsHostActivity.defaultsLoaded = false;
    }

    @Before
    public void setUp() throws Exception {
        String base = AppRun.startBackend();
        // With both flags set, building the main screen requests no ads configuration.
        AdsHostActivity.adsLoaded = true;
        AdsHostActivity.defaultsLoaded = true;
        RuntimeEnvironment.getApplication().getSharedPreferences("CRIC-LIVE-APP-EM-WIN", Context.MODE_PRIVATE).edit()
                .putString("app_url", base).putString("feed_url", base + "feed.php").apply();
        // Acquires and closes a client for Picasso's content provider before the screen is built.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.qualaria.hdstreamming.com.squareup.picasso").close();
        // Sets the pace of AppRun's scheduling before the main screen is built.
        AppRun.pace();
        main = Robolectric.buildActivity(CricMainActivity.class).setup().get();
    }

    private void install(String pkg, String... schemes) throws Exception {
        // A made-up activity under pkg that answers ACTION_VIEW for the given schemes, so intent
        // resolution finds an app for them.
        ComponentName app = new ComponentName(pkg, pkg + ".Main");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(app);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        for (String scheme : schemes) filter.addDataScheme(scheme);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    private Intent press(String label) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches text containing the label, ignoring case; the first view found
        // is clicked.
        main.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // The intent that the click started, or null if it started none.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void privacyOpensThePolicyAndShareOffersTheStoreLink() {
        Intent privacy = press("Privacy");
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(main.getString(R.string.privacypolicy_link), privacy.getDataString());

        // Share wraps the send intent in a chooser, whose EXTRA_INTENT holds the send intent
        // itself.
        Intent share = press("Share").getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(main.getString(R.string.share_text) + "\n" + "https://play.google.com/store/apps/details?id=com.qualaria.hdstreamming",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheStoreAppOrElseTheWebStore() throws Exception {
        // Only installed apps take intents: a browser first, then the store app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        install("web.browser", "http", "https");
        // With only a browser installed, Rate opens the web store.
        assertEquals(WEB, press("Rate").getDataString());

        install("store.app", "market");
        Intent rate = press("Rate");
        // Once a market handler exists, Rate targets it instead.
        assertEquals("market://details?id=com.qualaria.hdstreamming", rate.getDataString());
        // The store opens as its own document task and is not kept in history.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT,
                rate.getFlags());
    }

    @Test
    public void progressDialogKeepsOneShowingAndDismissesSafely() {
        HomeActivity.showProgress(main);
        ProgressDialog first = HomeActivity.progressDialog;
        assertTrue(first.isShowing());
        assertEquals("Loading...", shadowOf(first).getMessage());
        assertFalse(shadowOf(first).isCancelable());
        // A second showProgress dismisses the first dialog and replaces the static reference.
        HomeActivity.showProgress(main);
        assertFalse(first.isShowing());
        assertTrue(HomeActivity.progressDialog.isShowing());
        HomeActivity.dismissProgress();
        // A second dismiss on a dialog that is already closed must not throw.
        HomeActivity.dismissProgress();
        assertFalse(HomeActivity.progressDialog.isShowing());
    }

    @Test
    public void pulseAndRotationRepeatWithoutEnd() {
        View pulse = main.findViewById(R.id.qureka);
        View spin = main.findViewById(R.id.tvName);
        HomeActivity.fadeIn(pulse);
        HomeActivity.spinIn(spin);
        // Counts each time the pulse reaches its end (1, then 0.8) and the turn its end (1°, then 360°).
        int pulses = 0, turns = 0;
        // 3500 ms in 50 ms steps gives 70 looper advances.
        for (int ms = 0; ms < 3500; ms += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The target alternates: even counts wait for full scale (above 0.995), odd counts for
            // the low point (below 0.805), so each count is one end reached.
            if (pulses % 2 == 0 ? pulse.getScaleX() > 0.995f : pulse.getScaleX() < 0.805f) pulses++;
            // The same for rotation: even counts wait for under 2 degrees, odd counts for over
            // 358.
            if (turns % 2 == 0 ? spin.getRotation() < 2f : spin.getRotation() > 358f) turns++;
        }
        // At least 4 pulse ends and 3 turn ends within 3.5 s show that both animations start over
        // instead of stopping after one run.
        assertTrue("pulse ends " + pulses, pulses >= 4);
        assertTrue("turn ends " + turns, turns >= 3);
    }
}
