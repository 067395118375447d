/*
 * Checks CricMainActivity against the local backend: which bottom tabs show under the stored and
 * served ads configuration, the quiz image cycling its faces and opening its link, back navigation
 * with and without an interstitial, and the live-match cards opening links from the feed, the Link
 * task or stored settings. prepare starts the backend and clears the static ad state, and store
 * writes the configuration into the app preferences. launchMain builds the screen twice so that
 * the second instance reads the ads configuration the first one fetched.
 */
package com.qualaria.hdstreamming.activity;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.*;
import android.view.*;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.qualaria.hdstreamming.AppRun;
import com.qualaria.hdstreamming.R;
import com.qualaria.hdstreamming.perviousActivities.ActivityThankYouPurple;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.*;
import java.util.*;
import app.ads.AdsHostActivity;
import app.cricket.ui.*;
import server.BackendServer;

/** The main screen (tabs, quiz image, back) and its live-match cards. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Set by prepare, and used to build feed URLs and the links the tests expect.
     */
    public static String base;

    @Before
    public void setUp() throws Exception {
        prepare();
    }

    /** Backend up; no ads configuration fetched nor ad kept yet in this process. */
    public static void prepare() throws Exception {
        base = AppRun.startBackend();
        // Android starts Picasso's provider (Robolectric none); Picasso.get() needs it.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.qualaria.hdstreamming.com.squareup.picasso");
        // These ad fields are static and would otherwise carry loaded configuration or ads from
        // earlier tests in the same JVM.
        AdsHostActivity.adsLoaded = AdsHostActivity.defaultsLoaded = false;
        AdsHostActivity.adCount = AdsHostActivity.adShowCount = 0;
        AdsHostActivity.interstitial = AdsHostActivity.lastFullScreenAd = null;
        AdsHostActivity.interstitialAd = null;
    }

    /** The Firebase configuration as the splash stores it (the sample, naming this backend), with changes. */
    public static void store(Object... changes) throws Exception {
        // Reads the temporary copy startBackend wrote, whose URLs already name this backend.
        JSONObject config = new JSONObject(new String(Files.readAllBytes(Paths.get(System.getProperty("firebase.database.json")))));
        // changes alternates key and value: store("first_enable", 0, "first_url", u) overrides two
        // keys before anything is written.
        for (int i = 0; i < changes.length; i += 2) config.put((String) changes[i], changes[i + 1]);
        SharedPreferences.Editor prefs = getApplication().getSharedPreferences("CRIC-LIVE-APP-EM-WIN", Context.MODE_PRIVATE).edit();
        for (Iterator<String> keys = config.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Integer values are stored with putInt, and every other value is stored through
            // getString.
            if (config.get(key) instanceof Integer) prefs.putInt(key, config.getInt(key));
            else prefs.putString(key, config.getString(key));
        }
        // commit writes synchronously, so an activity built right afterwards reads these values.
        prefs.commit();
    }

    /** A first launch stores the served ads configuration; the next launch's main screen reads it. */
    public static CricMainActivity launchMain() {
        // The first instance fetches and stores the ads configuration. The wait runs until the
        // defaults are loaded and an interstitial is kept, up to 9 s of app time, before the
        // second instance is built to read them.
        Robolectric.buildActivity(CricMainActivity.class).setup();
        assertTrue(AppRun.settle(9000, () -> AdsHostActivity.defaultsLoaded && AdsHostActivity.interstitial != null));
        return Robolectric.buildActivity(CricMainActivity.class).setup().get();
    }

    public static Fragment shown(CricMainActivity main) {
        // Pending transactions run first, so that after a tab click the fragment found is the new
        // one.
        main.getSupportFragmentManager().executePendingTransactions();
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** The next screen the app asks for, waiting for it (and any ad before it). */
    public static Intent started() {
        // The one-element array keeps the polled intent, because getNextStartedActivity removes it
        // from the queue. The result is null if nothing starts within 9 s.
        Intent[] next = new Intent[1];
        AppRun.settle(9000, () -> (next[0] = shadowOf(getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Collects the views whose text contains text and returns the first Button among them, failing
     * with the text as message when there is none.
     */
    public static View button(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) if (view instanceof Button) return view;
        throw new AssertionError(text);
    }

    /** Offline, then capturing: the screen shows its alert and stops there; OK closes it. */
    public static void offlineAndCaptureAlertsClose(Class<? extends Activity> type, Intent intent) {
        // Runs two passes. The first has no active network and expects the No Internet Connection!
        // alert; the second sets http.proxyHost and expects Please!. Each pass must see the
        // negative button finish the screen with no POST sent. The finally block restores the
        // network and clears the proxy even when an assertion fails.
        ConnectivityManager connectivity = (ConnectivityManager) getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        String[] titles = {"No Internet Connection!", "Please!"};
        for (int i = 0; i < 2; i++) {
            if (i == 0) shadowOf(connectivity).setActiveNetworkInfo(null);
            else System.setProperty("http.proxyHost", "127.0.0.1");
            try {
                BackendServer.REQUESTS.clear();
                Activity screen = Robolectric.buildActivity(type, intent).setup().get();
                AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
                assertEquals(titles[i], shadowOf(alert).getTitle().toString());
                alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
                assertTrue(AppRun.settle(100, screen::isFinishing));
                assertFalse(BackendServer.REQUESTS.stream().anyMatch(r -> r.startsWith("POST")));
            } finally {
                shadowOf(connectivity).setActiveNetworkInfo(online);
                System.clearProperty("http.proxyHost");
            }
        }
    }

    private static boolean tab(CricMainActivity main, int id) {
        return ((BottomNavigationView) main.findViewById(R.id.lin_cricket_bottom_navigation)).getMenu().findItem(id).isVisible();
    }

    /**
     * A screen on the stored configuration alone hides the results and fantasy tabs, while one
     * after launchMain shows them. The quiz image cycles through five faces in 6.25 s, each tab
     * click shows its own fragment class, and the image opens the quiz URL. The second back press
     * shows the interstitial before the thank-you screen.
     */
    @Test
    public void mainScreenShowsLiveMatchesTabsPerConfigurationFlipsQuizAndBacksToThankYou() throws Exception {
        store();
        CricMainActivity first = Robolectric.buildActivity(CricMainActivity.class).setup().get();
        assertFalse(tab(first, R.id.navigation_results));
        assertFalse(tab(first, R.id.navigation_fantasy));
        CricMainActivity main = launchMain();
        assertTrue(tab(main, R.id.navigation_results));
        assertTrue(tab(main, R.id.navigation_fantasy));
        assertEquals("Live Match", main.titleText.getText().toString());
        assertTrue(shown(main) instanceof LiveMatchFragment);

        assertEquals(View.VISIBLE, main.qurekaImage.getVisibility());
        List<Object> faces = new ArrayList<>(Collections.singletonList(main.qurekaImage.getTag()));
        // The condition records each new tag and then returns false, because add returns true.
        // settle therefore runs the full time, and faces ends holding every face in order of
        // appearance.
        AppRun.settle(6250, () -> faces.get(faces.size() - 1) != main.qurekaImage.getTag()
                && !faces.add(main.qurekaImage.getTag()));
        assertEquals(Arrays.asList("smart", "tap_rev", "tap", "smart_rev", "smart"), faces);

        // ids and screens pair up by index, and the live tab comes last so the screen ends back on
        // LiveMatchFragment.
        int[] ids = {R.id.navigation_results, R.id.navigation_fantasy, R.id.navigation_news,
                R.id.navigation_videos, R.id.navigation_live};
        Class<?>[] screens = {ScoreFragment.class, FantasyFragment.class, NewsFragment.class,
                VideosFragment.class, LiveMatchFragment.class};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            assertEquals(screens[i], shown(main).getClass());
        }

        main.qurekaImage.performClick();
        Intent quiz = started();
        assertEquals(Intent.ACTION_VIEW, quiz.getAction());
        assertEquals("http://127.0.0.1:8765/quiz.html", quiz.getDataString());

        // First navigation: no ad due (one in adsCount 2), the thank-you screen at once.
        main.onBackPressed();
        assertEquals(ActivityThankYouPurple.class.getName(),
                shadowOf(getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Second: the interstitial first, the thank-you screen once it is dismissed.
        InterstitialAd ad = AdsHostActivity.interstitial;
        main.onBackPressed();
        assertTrue(ad.shown);
        // While the ad is showing, no screen has started yet; started then waits up to 9 s for the
        // thank-you screen.
        assertNull(shadowOf(getApplication()).getNextStartedActivity());
        assertEquals(ActivityThankYouPurple.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void quizImageHiddenForZeroAndEachTabFollowsItsOwnFlag() throws Exception {
        // Copies both served ads configurations with extraPara2 switched from 1 to 0 into a
        // temporary directory served by a second backend. Under them the quiz image is invisible
        // and only the fantasy tab hides.
        Path data = Files.createTempDirectory("ads");
        for (String id : new String[] {"ADS_SCRIPT_ID", "FB_ADS_SCRIPT_ID"}) {
            Path exec = data.resolve("macros/s/" + id + "/exec.json");
            Files.createDirectories(exec.getParent());
            String sample = new String(Files.readAllBytes(Paths.get("stubs/sample/data/macros/s/" + id + "/exec.json")));
            Files.write(exec, sample.replace("\"extraPara2\": \"1\"", "\"extraPara2\": \"0\"").getBytes());
        }
        HttpServer other = BackendServer.start(0, data.toFile());
        // Only the ads endpoint moves to the second server; feed requests still go to base.
        System.setProperty("ads.endpoint.base", "http://127.0.0.1:" + other.getAddress().getPort() + "/");
        try {
            store();
            CricMainActivity main = launchMain();
            assertEquals(View.INVISIBLE, main.qurekaImage.getVisibility());
            assertTrue(tab(main, R.id.navigation_results));
            assertFalse(tab(main, R.id.navigation_fantasy));
        } finally {
            // Stops the second server and points the ads endpoint back at base for the tests that
            // follow.
            other.stop(0);
            System.setProperty("ads.endpoint.base", base);
        }
    }

    @Test
    public void liveCardsFromTheFeedOpenServerOrStoredLinks() throws Exception {
        store("third_url", "https://www.youtube.com/watch?v=dQw4w9WgXcQ&t=42");
        LiveMatchFragment live = (LiveMatchFragment) shown(launchMain());
        // The movie card becoming visible shows that the feed has arrived and the cards are
        // filled.
        assertTrue(AppRun.settle(9000, () -> live.movieCard.getVisibility() == View.VISIBLE));
        assertTrue(BackendServer.REQUESTS.stream().anyMatch(r -> r.startsWith("POST /feed.php task=GTC")));
        assertEquals("T20 World Cup - Match 12", live.scoreBoardTitle.getText().toString());
        assertEquals("182/5 (20)", live.scoreTeam1Text.getText().toString());
        assertEquals(View.GONE, live.scoreTeam3Text.getVisibility());
        assertEquals(View.GONE, live.scoreTeam4Text.getVisibility());
        assertEquals("Watch Live", live.scoreBoardWatch1.getText().toString());

        // second_enable 1: the link comes from the server's Link task.
        live.card1.performClick();
        Intent video = started();
        assertEquals(CricSecondActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("VIDEO", video.getStringExtra("TYPE"));
        assertEquals("http://127.0.0.1:8765/streams/card1-live.m3u8", video.getStringExtra("MATCHLINK"));
        assertTrue(BackendServer.REQUESTS.stream().anyMatch(r -> r.startsWith("POST /feed.php ")
                && r.contains("task=Link") && r.contains("card=Card1")));
        // The Link task failing: the card's link from the feed.
        getApplication().getSharedPreferences("CRIC-LIVE-APP-EM-WIN", Context.MODE_PRIVATE).edit()
                .putString("feed_url", base + "missing").commit();
        live.card1.performClick();
        assertEquals("http://127.0.0.1:8765/streams/card1.m3u8", started().getStringExtra("MATCHLINK"));
        // third_enable 0: the stored YouTube URL, reduced to its id.
        live.card2.performClick();
        assertEquals("dQw4w9WgXcQ", started().getStringExtra("MATCHLINK"));
        // first_enable 1 and the feed's movie entry ON: the feed's movie link.
        live.movieCard.performClick();
        assertEquals("http://127.0.0.1:8765/streams/movie.mp4", started().getStringExtra("MATCHLINK"));
    }

    /**
     * The results tab is opened before the live tab's GTC request to left.php fails. Waiting for
     * two POSTs to that path lets the requests complete, and the activity must still not be
     * finishing.
     */
    @Test
    public void feedFailingAfterTheLiveTabIsLeftIsIgnored() throws Exception {
        store("feed_url", base + "left.php");
        CricMainActivity main = launchMain();
        main.findViewById(R.id.navigation_results).performClick();
        shown(main); // the live tab is detached before its GTC request fails
        assertTrue(AppRun.settle(2000, () -> BackendServer.REQUESTS.stream().filter(r -> r.startsWith("POST /left.php")).count() == 2));
        AppRun.settle(500);
        assertFalse(main.isFinishing());
    }

    @Test
    public void movieCardAndCardOpenTheStoredLinksWhenNotServed() throws Exception {
        // With first_enable and second_enable at 0, the movie card opens the stored first_url
        // reduced to its id, and card1 opens the stored second link under this backend's base.
        store("first_enable", 0, "first_url", "https://youtube.com/embed/abcDEF12345?rel=0", "second_enable", 0);
        LiveMatchFragment live = (LiveMatchFragment) shown(launchMain());
        assertTrue(AppRun.settle(9000, () -> live.movieCard.getVisibility() == View.VISIBLE));
        live.movieCard.performClick();
        assertEquals("abcDEF12345", started().getStringExtra("MATCHLINK"));
        live.card1.performClick();
        assertEquals(base + "streams/second.m3u8", started().getStringExtra("MATCHLINK"));
    }
}
