/*
 * Opens CricMainActivity against the local backend with ads marked as already loaded, taps the
 * fantasy or videos tab, and checks the tab's list. The checks cover the feed tasks posted, the
 * row count, the extras of the screen a row opens, and, when the feed request fails, the toast and
 * an empty list. setUp must run first because tab stores app_url from the base it sets. tab clears
 * the request log once the main screen has settled, so tasks reports only what the tap caused.
 */
package com.qualaria.hdstreamming.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdsHostActivity;

import com.newAds2021.adsmodels.AdsPrefernce;
import com.qualaria.hdstreamming.AppRun;
import com.qualaria.hdstreamming.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** The fantasy and videos tabs of CricMainActivity, fed by the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class FantasyVideosTest {
    private String base;
    private CricMainActivity main;

    /**
     * The ad flags are static, so without this reset they would carry into the next test run in
     * the same JVM.
     */
    @After
    public void freshProcess() {
        AdsHostActivity.adsLoaded = AdsHostActivity.defaultsLoaded = false;
    }

    @Before
    public void setUp() throws Exception {
        base = AppRun.startBackend();
        // No ads configuration is fetched: ads stay off and the screens continue at once.
        AdsHostActivity.adsLoaded = true;
        AdsHostActivity.defaultsLoaded = true;
        Context app = RuntimeEnvironment.getApplication();
        // Android creates Picasso's provider at start, Robolectric on first use.
        app.getContentResolver().acquireContentProviderClient("com.qualaria.hdstreamming.com.squareup.picasso").close();
        // The value goes into the ads preferences before any screen is built, so the main screen
        // reads it at creation.
        new AdsPrefernce(app).prefs.edit().putString("extrapara2_fb", "1").apply();
    }

    /** Opens the main screen on the given feed, taps the tab and returns the tab's list. */
    private RecyclerView tab(String feed, int tab, int list) {
        // Writes the same preferences file the splash fills, so the main screen fetches from this
        // backend and the given feed.
        RuntimeEnvironment.getApplication().getSharedPreferences("CRIC-LIVE-APP-EM-WIN", Context.MODE_PRIVATE).edit()
                .putString("app_url", base).putString("feed_url", feed).apply();
        AppRun.pace();
        main = Robolectric.buildActivity(CricMainActivity.class).setup().get();
        AppRun.settle(2000);
        // Drops the requests made while the main screen started, leaving only those the tab posts.
        BackendServer.REQUESTS.clear();
        main.findViewById(tab).performClick();
        AppRun.settle(300);
        return main.findViewById(list);
    }

    /** The feed tasks the tab posted, in order. */
    private static String tasks() {
        // Reduces each logged "POST /feed.php task=X" (with any trailing &) to X, so "[POST
        // /feed.php task=GTC, POST /feed.php task=FANTASY]" becomes "[GTC, FANTASY]".
        return BackendServer.REQUESTS.toString().replaceAll("POST /feed.php task=(\\w+)&?", "$1");
    }

    /**
     * Waits up to 8 s of app time for the row at position to be bound, taps it, and returns the
     * next intent the main activity started, or null if there is none.
     */
    private Intent click(RecyclerView rows, int position) {
        assertTrue(AppRun.settle(8000, () -> rows.findViewHolderForAdapterPosition(position) != null));
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void fantasyTabListsTeamsInReverseOrderAndOpensTheirImages() {
        RecyclerView rows = tab(base + "feed.php", R.id.navigation_fantasy, R.id.fantasyRecyclerView);
        assertEquals("http://127.0.0.1:8765/img.png?team=srh", click(rows, 1).getStringExtra("TEAM2"));
        assertEquals("[GTC, FANTASY]", tasks());
        assertEquals(3, rows.getAdapter().getItemCount());
        // This intent is left queued in the shadow so that follow can start it as a real
        // CricSecondActivity.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        CricSecondActivity second = (CricSecondActivity) AppRun.follow(main);
        assertEquals("http://127.0.0.1:8765/img.png?team=aus", second.getIntent().getStringExtra("TEAM1"));
        assertEquals("http://127.0.0.1:8765/img.png?team=eng", second.getIntent().getStringExtra("TEAM2"));
        assertEquals(View.VISIBLE, second.fantasyScroll.getVisibility());
    }

    @Test
    public void videosTabPlaysTheRowsLink() {
        RecyclerView rows = tab(base + "feed.php", R.id.navigation_videos, R.id.videosRecyclerView);
        // Scrolling first lets the list bind position 2, which click then waits for.
        rows.scrollToPosition(2);
        Intent last = click(rows, 2);
        assertEquals("VIDEO", last.getStringExtra("TYPE"));
        assertEquals("aBcDeFgHiJk", last.getStringExtra("MATCHLINK"));
        assertEquals("[GTC, VIDEOS]", tasks());
        // Row 0 is tapped twice. click consumes the first started intent, and the second tap
        // leaves one for follow to start as the player.
        rows.scrollToPosition(0);
        click(rows, 0);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        CricSecondActivity player = (CricSecondActivity) AppRun.follow(main);
        assertEquals("http://127.0.0.1:8765/streams/interview.m3u8", player.matchLink);
        assertEquals(View.VISIBLE, player.playerView.getVisibility());
    }

    @Test
    public void failedGtcShowsTheToastAndLeavesTheListEmpty() {
        // For both tabs, with a feed URL whose request fails, the connection toast must appear,
        // exactly one request must be logged, and no adapter may be set.
        int[][] tabs = {{R.id.navigation_fantasy, R.id.fantasyRecyclerView}, {R.id.navigation_videos, R.id.videosRecyclerView}};
        for (int[] t : tabs) {
            // Cleared per tab so that the wait sees this tab's toast, not the previous
            // iteration's.
            ShadowToast.reset();
            RecyclerView rows = tab(base + "gone.php", t[0], t[1]);
            assertTrue(AppRun.settle(8000, () -> ShadowToast.getTextOfLatestToast() != null));
            assertEquals("No Internet Connection. Connect & Restart !", ShadowToast.getTextOfLatestToast());
            AppRun.settle(500);
            assertEquals(1, BackendServer.REQUESTS.size());
            assertNull(rows.getAdapter());
        }
    }
}
