/*
 * Tests the live-score list under Robolectric, both from the main screen's results tab and inside
 * ScoreClass, using prepare, store, launchMain, shown, started, button and
 * offlineAndCaptureAlertsClose imported statically from MainScreenTest. The tests wait on
 * conditions with AppRun.settle and inspect the requests recorded in BackendServer.REQUESTS. A
 * pull-to-refresh is triggered by reading SwipeRefreshLayout's private mListener through
 * reflection and calling onRefresh directly. One test points app_url at a second BackendServer
 * that serves an empty score list, then stops that server so the next refresh fails.
 */
package com.qualaria.hdstreamming.score;

import static com.qualaria.hdstreamming.activity.MainScreenTest.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.qualaria.hdstreamming.AppRun;
import com.qualaria.hdstreamming.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.nio.file.*;
import app.ads.AdsHostActivity;
import app.cricket.ui.ScoreFragment;
import cricket.livescore.ScoreAdapter;
import server.BackendServer;

/** The live-score list and the score screen. */
@RunWith(RobolectricTestRunner.class)
public class ScoreScreenTest {
    @Before
    public void setUp() throws Exception {
        prepare();
    }

    /**
     * Null while the row is not laid out, which is why the wait also checks row 2 and the test
     * asks for a 1200dp-tall screen.
     */
    private static ScoreAdapter.ViewHolder row(ScoreFragment list, int i) {
        return (ScoreAdapter.ViewHolder) list.scoreRecycler.findViewHolderForAdapterPosition(i);
    }

    @Test
    @Config(qualifiers = "h1200dp") // room for the three rows
    public void resultsTabListsMatchesWithDaySuffixRefreshesAndOpensTheScoreScreen() throws Exception {
        store();
        var main = launchMain();
        main.findViewById(R.id.navigation_results).performClick();
        ScoreFragment list = (ScoreFragment) shown(main);
        // Waits up to 9000 ms until three scores are loaded and the third row is bound.
        assertTrue(AppRun.settle(9000, () -> list.scores.size() == 3 && row(list, 2) != null));
        // The list request is a POST to live-match that carries local-test-key.
        assertTrue(BackendServer.REQUESTS.stream().anyMatch(r ->
                r.startsWith("POST /api/v1/cricket/live-match ") && r.contains("local-test-key")));
        assertEquals(View.GONE, list.errorView.getVisibility());
        assertEquals("India", row(list, 0).t1Name.getText().toString());
        assertEquals("182/5 (20.0)", row(list, 0).t1Score.getText().toString());
        // The day suffix follows English ordinals: 1 gives "01st", 22 gives "22nd", and 13 gives
        // "13th", not "13rd".
        assertTrue(row(list, 0).time.getText().toString().startsWith("01st May, 2024 - "));
        assertTrue(row(list, 1).time.getText().toString().startsWith("22nd May, 2024 - "));
        assertTrue(row(list, 2).time.getText().toString().startsWith("13th May, 2024 - "));

        // Pull to refresh: the list is asked for again and replaced, not added to.
        BackendServer.REQUESTS.clear();
        // mListener is private, so reflection is the only way to reach the listener a swipe would
        // call.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.refreshLayout)).onRefresh();
        // A size of 3 after the refresh, rather than 6, shows that the list was replaced.
        assertTrue(AppRun.settle(9000, () -> list.scores.size() == 3
                && BackendServer.REQUESTS.stream().anyMatch(r -> r.startsWith("POST /api/v1/cricket/live-match "))));
        assertFalse(list.refreshLayout.isRefreshing());
        AppRun.settle(300);

        // Tapping a row must open ScoreClass.
        row(list, 1).itemView.performClick();
        assertEquals(ScoreClass.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void emptyOrFailedScoreListShowsTheErrorText() throws Exception {
        // The temporary directory mirrors the API path, so the second server answers live-match
        // with an empty score array.
        Path data = Files.createTempDirectory("scores");
        Files.createDirectories(data.resolve("api/v1/cricket"));
        Files.write(data.resolve("api/v1/cricket/live-match.json"), "{\"score\": []}".getBytes());
        // Port 0 lets the system pick a free port, and the actual port is read back from
        // getAddress.
        HttpServer other = BackendServer.start(0, data.toFile());
        try {
            store("app_url", "http://127.0.0.1:" + other.getAddress().getPort() + "/");
            ScoreClass score = Robolectric.buildActivity(ScoreClass.class).setup().get();
            AppRun.settle(100);
            // The first fragment of ScoreClass is the score list.
            ScoreFragment list = (ScoreFragment) score.getSupportFragmentManager().getFragments().get(0);
            assertTrue(AppRun.settle(9000, () -> list.errorView.getVisibility() == View.VISIBLE));
            assertEquals(0, list.scoreAdapter.getItemCount());
            // setRefreshing(true) is set before the call, so the wait can see the failed request
            // turn refreshing off.
            other.stop(0); // a pull to refresh that fails ends the refresh
            list.refreshLayout.setRefreshing(true);
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.refreshLayout)).onRefresh();
            assertTrue(AppRun.settle(9000, () -> !list.refreshLayout.isRefreshing()));
            assertEquals(View.VISIBLE, list.errorView.getVisibility());
        } finally {
            // The server is stopped in finally as well, so a failed assertion does not leave it
            // running.
            other.stop(0);
        }
    }

    @Test
    public void scoreScreenShowsItsTabbedPagerAndGoesBackAfterAnAd() throws Exception {
        store();
        ScoreClass score = Robolectric.buildActivity(ScoreClass.class).setup().get();
        // ScoreClass has exactly one page, and its tab's custom TextView reads "Live Score".
        assertEquals(1, score.viewPager.getAdapter().getCount());
        assertEquals(1, score.tabLayout.getTabCount());
        assertEquals("Live Score", ((TextView) score.tabLayout.getTabAt(0).getCustomView()).getText().toString());
        AppRun.settle(100);
        ScoreFragment page = (ScoreFragment) score.getSupportFragmentManager().getFragments().get(0);
        // Waits until the scores are shown and an interstitial has loaded, so the back press has
        // an ad to show.
        assertTrue(AppRun.settle(9000, () -> page.scores.size() == 3 && AdsHostActivity.interstitial != null));

        AdsHostActivity.adShowCount = 1; // one navigation counted: this back is the second, an ad is due
        InterstitialAd ad = AdsHostActivity.interstitial;
        // The Back control is found by its text through the button helper.
        button(score, "Back").performClick();
        // The ad shows first and the screen stays open, then it finishes within 1000 ms.
        assertTrue(ad.shown);
        assertFalse(score.isFinishing());
        assertTrue(AppRun.settle(1000, score::isFinishing));
    }

    @Test
    public void scoreScreenOfflineOrCapturedShowsAnAlertWhoseOkCloses() throws Exception {
        store();
        offlineAndCaptureAlertsClose(ScoreClass.class, null);
    }
}
