/*
 * Runs the news tab and CricActivityDetailsNews against the local BackendServer, checking the
 * requests sent, what each list shows, the error path and the ad shown before back. The helpers
 * prepare, store, launchMain, shown, started, button, offlineAndCaptureAlertsClose and the base
 * address come from MainScreenTest through its static import. sent searches
 * BackendServer.REQUESTS, whose entries begin with the method and path, so a request is matched by
 * how it starts and by a fragment found elsewhere in it.
 */
package com.qualaria.hdstreamming.news;

import static com.qualaria.hdstreamming.activity.MainScreenTest.*;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.qualaria.hdstreamming.AppRun;
import com.qualaria.hdstreamming.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import app.ads.AdsHostActivity;
import app.cricket.ui.NewsFragment;
import app.news.NewsAdapter;
import server.BackendServer;

/** The news list and an item's details. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    @Before
    public void setUp() throws Exception {
        prepare();
    }

    /**
     * Callers end start with a space after the path, so a path cannot also match a longer one that
     * begins the same way.
     */
    private static boolean sent(String start, String part) {
        return BackendServer.REQUESTS.stream().anyMatch(r -> r.startsWith(start) && r.contains(part));
    }

    private static String text(CricActivityDetailsNews details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    @Test
    @Config(qualifiers = "h1200dp") // room for the three rows
    public void newsTabListsTheNewsAnItemOpensItsDetailsAndBackComesAfterAnAd() throws Exception {
        store();
        var main = launchMain();
        main.findViewById(R.id.navigation_news).performClick();
        NewsFragment news = (NewsFragment) shown(main);
        // The third row exists only after the list has loaded and been laid out, so waiting up to
        // 9000 ms on position 2 covers both the request and the layout the tall screen allows.
        assertTrue(AppRun.settle(9000, () -> news.recyclerView.findViewHolderForAdapterPosition(2) != null));
        assertTrue(sent("POST /api/v1/cricket/all-news ", "local-test-key"));
        NewsAdapter.ViewHolder row = (NewsAdapter.ViewHolder) news.recyclerView.findViewHolderForAdapterPosition(2);
        assertEquals("Squads named for the summer Tests", row.title.getText().toString());

        // The row click starts the details screen with type, news_url and image extras taken from
        // that third item.
        row.itemView.performClick();
        Intent open = started();
        assertEquals(CricActivityDetailsNews.class.getName(), open.getComponent().getClassName());
        assertEquals("Others", open.getStringExtra("type"));
        assertEquals("http://127.0.0.1:8765/news/test-squads", open.getStringExtra("news_url"));
        assertEquals("http://127.0.0.1:8765/img.png?news=3", open.getStringExtra("image"));

        CricActivityDetailsNews details = Robolectric.buildActivity(CricActivityDetailsNews.class, open).setup().get();
        // Intro and date are shown straight from the extras, while the paragraph list appears only
        // after the espn details request returns, here three paragraphs with the home layout kept
        // hidden.
        assertEquals("Squads named for the summer Tests", text(details, R.id.espnNewIntroTv));
        assertEquals("Wed, 01 May 2024 07:00:00 GMT", text(details, R.id.espnNewsDateTv));
        assertTrue(AppRun.settle(9000, () -> details.allNewsView.getVisibility() == View.VISIBLE));
        assertTrue(sent("POST /cricket/news/espn-details-news.php ", "test-squads"));
        assertEquals(3, details.espnNewsRecycler.getAdapter().getItemCount());
        assertEquals(View.GONE, details.findViewById(R.id.homeDetailsNewsView).getVisibility());

        // The item was the first navigation; back is the second: the back ad (slot 1) shows first.
        InterstitialAd ad = AdsHostActivity.interstitialAd;
        button(details, "Back").performClick();
        assertTrue(ad.shown);
        assertFalse(details.isFinishing());
        // The finish comes within 1000 ms after the ad, not at the click itself.
        assertTrue(AppRun.settle(1000, details::isFinishing));
    }

    @Test
    public void homeDetailsShowTheirParagraphsOrTheErrorTextAndAlertsClose() throws Exception {
        store();
        // A HOME intent carries differently named extras (newsUrl, newsImage, title) from those
        // the list sends, and selects the home details layout.
        Intent home = new Intent(getApplication(), CricActivityDetailsNews.class)
                .putExtra("type", "HOME").putExtra("newsUrl", "http://127.0.0.1:8765/news/home-story")
                .putExtra("newsImage", "http://127.0.0.1:8765/img.png").putExtra("title", "India top the group");
        CricActivityDetailsNews details = Robolectric.buildActivity(CricActivityDetailsNews.class, home).setup().get();
        assertEquals("India top the group", text(details, R.id.newsIntro));
        assertTrue(AppRun.settle(9000, () -> details.homeDetailsView.getVisibility() == View.VISIBLE));
        assertTrue(sent("POST /cricket/news/home-details-news.php ", "home-story"));
        assertEquals(3, details.homeNewsRecycler.getAdapter().getItemCount());
        assertEquals(View.GONE, details.findViewById(R.id.allNewsShowView).getVisibility());
        assertEquals(View.GONE, details.errorText.getVisibility());

        // The details request failing: the error text, no paragraphs.
        store("app_url", base + "missing/");
        CricActivityDetailsNews failed = Robolectric.buildActivity(CricActivityDetailsNews.class, home).setup().get();
        assertTrue(AppRun.settle(9000, () -> failed.errorText.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, failed.homeDetailsView.getVisibility());

        // The shared check that this screen's offline and capture alerts close it, opened with the
        // same HOME intent.
        offlineAndCaptureAlertsClose(CricActivityDetailsNews.class, home);
    }
}
