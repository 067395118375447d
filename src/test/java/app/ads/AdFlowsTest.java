/*
 * Robolectric tests that drive the ads host through real activities. Each test puts ads into
 * AdsHostActivity's static slots or stores a configuration, triggers a navigation or builds a
 * screen, runs the main looper, and then checks which ad showed, which slots were emptied or
 * refilled, and how often the continuation ran. This state is static and outlives a test, so setUp
 * clears it; ads stay off and nothing is fetched unless a test calls configure, or calls
 * reset(true) and starts the backend. The helpers at the end store configurations, find and click
 * views, and make ads that were already shown.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.newAds2021.adsmodels.AdsPrefernce;
import com.newAds2021.adsmodels.IHAds;
import com.newAds2021.adutils.AppOpenManager;
import com.newAds2021.nativeadtemplate.TemplateView;
import com.qualaria.hdstreamming.AppRun;
import com.qualaria.hdstreamming.R;
import com.qualaria.hdstreamming.activity.CricMainActivity;
import com.qualaria.hdstreamming.perviousActivities.ActivityThankYouPurple;
import com.qualaria.hdstreamming.perviousActivities.DashBoardCricActivity;
import com.qualaria.hdstreamming.score.ScoreClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * An ad before a navigation continues (runAfterAd, runAfterBackAd, loadAndShowAd and
 * their listeners), banner and native areas along their fallback chains, the app-open ad on return
 * to the foreground. The ad stand-ins fill a non-empty unit id, fail an empty one and fail a second
 * show of the same ad.
 */
@RunWith(RobolectricTestRunner.class)
public class AdFlowsTest {
    /**
     * Counts continuations; each test compares it with the number of flows started, so a skipped
     * or doubled continuation shows up as a wrong count.
     */
    private int ran;
    /**
     * Each call adds one to ran; the returned count only satisfies Callable.
     */
    private final Callable<Object> next = () -> ran++;

    @Before
    public void setUp() throws Exception {
        // reset(false) marks both configurations as loaded, so screens fetch nothing and only what
        // a test stores with configure applies.
        reset(false);
    }

    @Test
    public void navigationShowsTheDueInterstitialThenContinues() throws Exception {
        // reset(true) clears the loaded flags, so the first screen fetches its configuration from
        // the backend started next.
        reset(true);
        AppRun.startBackend();
        configure(); // access allowed until the served configuration arrives
        DashBoardCricActivity dash = dashboard();
        // Waits up to 8000 for the served defaults and the preloaded interstitial, because which
        // navigation is due an ad depends on the served count.
        assertTrue(AppRun.settle(8000, () -> AdsHostActivity.defaultsLoaded && AdsHostActivity.interstitial != null));
        InterstitialAd ad = AdsHostActivity.interstitial;
        click(dash, "Start"); // first navigation of adsCount 2: no ad due
        // No ad was due, so the start happened inside the click, without any idle.
        assertEquals(CricMainActivity.class.getName(), shadowOf(dash).getNextStartedActivity().getComponent().getClassName());
        dash.onBackPressed(); // second: the interstitial first
        // Nothing started yet: the back navigation is held until the ad has run.
        assertNull(shadowOf(dash).getNextStartedActivity());
        // Lets the ad show and close on the main looper, which releases the held navigation.
        idle();
        assertTrue(ad.shown);
        assertTrue(AdsHostActivity.interstitial != null && AdsHostActivity.interstitial != ad); // the next one
        // The continuation's start leads to the thank-you screen.
        assertTrue(AppRun.follow(dash) instanceof ActivityThankYouPurple);
    }

    @Test
    public void failedShowsFallBackAlongTheChainAndStillContinue() throws Exception {
        // Ads on with every unit flag off, so only the slots filled by hand below can show.
        configure("showAds");
        DashBoardCricActivity dash = dashboard();
        // The primary interstitial was already shown, so its show fails and the flow moves to
        // preloadedAd2.
        AdsHostActivity.interstitial = used(dash);
        AdsHostActivity.preloadedAd2 = new InterstitialAd();
        InterstitialAd fallback = AdsHostActivity.preloadedAd2;
        dash.runAfterAd(dash, next);
        idle();
        assertTrue(fallback.shown);
        // Exactly one continuation even though the first show failed.
        assertEquals(1, ran);
        AdsHostActivity.rewardedInterstitial = used(dash); // rewarded fails, then the last-resort ad
        AdsHostActivity.lastFullScreenAd = new InterstitialAd();
        fallback = AdsHostActivity.lastFullScreenAd;
        dash.runAfterAd(dash, next);
        idle();
        assertTrue(fallback.shown);
        assertEquals(2, ran);
        AdsHostActivity.lastFullScreenAd = used(dash); // it fails too: the flow still goes on
        dash.runAfterAd(dash, next);
        idle();
        assertEquals(3, ran);
        dash.runAfterAd(dash, next); // nothing loaded at all: at once
        // No idle before this check: with every slot empty, the continuation runs inside the
        // runAfterAd call.
        assertEquals(4, ran);
        configure("showAds", "showLoading");
        // One fresh ad in the primary slot, now with the loading dialog turned on.
        AdsHostActivity.interstitial = fallback = new InterstitialAd();
        dash.runAfterAd(dash, next);
        // Read before any idle, so this is the dialog opened by the runAfterAd call just made.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Advancing one second of looper time is enough for the dialog to close, the ad to show
        // and the flow to continue.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(loading.isShowing());
        assertTrue(fallback.shown);
        assertEquals(5, ran);
    }

    @Test
    public void backAdTriesEachSlotThenContinues() throws Exception {
        DashBoardCricActivity dash = dashboard();
        // No configuration has been stored at this point, so ads are off.
        dash.runAfterBackAd(dash, next); // ads off: at once, nothing counted
        assertEquals(1, ran);
        assertEquals(0, AdsHostActivity.adShowCount);
        configure("showAds");
        // Slots 1 and 2 hold ads that were already shown, so the back flow tries them in turn and
        // reaches slot 3.
        AdsHostActivity.interstitialAd = usedSlot(dash);
        AdsHostActivity.interstitialAd2 = usedSlot(dash);
        InterstitialAd third = AdsHostActivity.interstitialAd3 = new InterstitialAd();
        dash.runAfterBackAd(dash, next);
        // Still 1: the continuation waits until the slot-3 ad has run.
        assertEquals(1, ran);
        idle();
        assertTrue(third.shown);
        // A slot whose ad was shown is emptied, so the same ad cannot be shown twice.
        assertNull(AdsHostActivity.interstitialAd3);
        assertEquals(2, ran);
        assertNull(AdsHostActivity.interstitialAd2); // the slot that failed to show is cleared
        AdsHostActivity.interstitialAd = new InterstitialAd();
        AdsHostActivity.interstitialAd3 = usedSlot(dash);
        dash.retryShow2(dash, next); // slot 3 fails: it is cleared, slot 1 keeps its ad
        idle();
        // Slot 3 fails and the flow still continues once, bringing ran to 3.
        assertTrue(AdsHostActivity.interstitialAd3 == null && AdsHostActivity.interstitialAd != null && ran == 3);
        AdsHostActivity.interstitialAd3 = usedSlot(dash);
        dash = dashboard(); // the app-open ad failed: slot 3 in its place
        // runAfterAppOpenLoad takes a TaskCallback; only run is counted here and onEnd does
        // nothing.
        dash.runAfterAppOpenLoad(dash, new callbacks.TaskCallback() {
            @Override
            public void run() {
                ran++;
            }

            @Override
            public void onEnd() {
            }
        });
        idle();
        // As with retryShow2, the failed slot 3 is emptied, slot 1 is left alone, and the task
        // still runs once.
        assertTrue(AdsHostActivity.interstitialAd3 == null && AdsHostActivity.interstitialAd != null && ran == 4);
        // Clearing slot 1 leaves all three slots empty, so the back flow continues without any
        // idle.
        AdsHostActivity.interstitialAd = null;
        dash.runAfterBackAd(dash, next); // no slot loaded
        assertEquals(5, ran);
    }

    @Test
    public void loadAndShowFallsBackFromTheAppOpenAd() throws Exception {
        DashBoardCricActivity dash = dashboard();
        // An app-open unit with an id: it loads, shows, and is then released.
        configure("showAds", "showAppopen1", "gAppopen1=open");
        dash.loadAndShowAd(dash, next);
        idle();
        // The app-open ad is gone after its show, and the flow went on once.
        assertTrue(AdsHostActivity.appOpenAd == null && ran == 1);
        configure("showAds", "showAppopen1"); // no fill: slot 2 instead
        InterstitialAd slot2 = AdsHostActivity.interstitialAd2 = new InterstitialAd();
        dash.loadAndShowAd(dash, next);
        idle();
        // Slot 2 was shown, and only one continuation was added.
        assertTrue(slot2.shown && ran == 2);
        configure("showAds", "showInter1"); // the interstitial fails to load, no slot left
        dash.loadAndShowAd(dash, next);
        idle();
        // Even with nothing to show, the flow continues exactly once.
        assertEquals(3, ran);
    }

    @Test
    public void screensShowBannerAndNativeAdsAndPassOnThePreloadedOne() throws Exception {
        // Clears the loaded flags so the first dashboard fetches both configurations from the
        // backend.
        reset(true);
        AppRun.startBackend();
        dashboard();
        // The first dashboard only starts the fetch; this waits for both configurations to be
        // stored.
        assertTrue(AppRun.settle(8000, () -> AdsHostActivity.adsLoaded && AdsHostActivity.defaultsLoaded));
        // A second dashboard, built after loading, so its banner and native areas read the served
        // configuration.
        DashBoardCricActivity dash = dashboard();
        idle();
        ViewGroup banner = dash.findViewById(R.id.lay_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Child 1 is the AdView that filled, carrying the served banner unit id.
        assertEquals("sample-banner-1", ((AdView) banner.getChildAt(1)).adUnitId);
        assertEquals(View.GONE, banner.getChildAt(0).getVisibility()); // the loader
        TemplateView template = dash.findViewById(R.id.my_template);
        // The template area is shown and holds a loaded native ad.
        assertTrue(template.isShown() && template.getNativeAd() != null);
        assertEquals("Test Ad", title(dash, R.id.rel_Native_2));
        // The native ad kept in slot 1 while the dashboard was built.
        Object preloaded = AdsHostActivity.nativeSlot1Holder;
        assertNotNull(preloaded);
        dash.onBackPressed();
        Activity thanks = AppRun.follow(dash);
        // The thank-you screen's template shows that same object instead of loading a new one.
        assertSame(preloaded, ((TemplateView) thanks.findViewById(R.id.my_template)).getNativeAd());
    }

    @Test
    public void bannerFallsBackThenCollapses() throws Exception {
        // Banner 1 is on without a unit id, so it fails; banner 2 is off; banner 3 has the id b3
        // and fills.
        configure("showAds", "showBanner1", "showBanner3", "gBanner3=b3");
        ViewGroup banner = dashboard().findViewById(R.id.lay_banner);
        idle();
        assertTrue(banner.isShown());
        // Two children, the hidden loader and the one AdView, so the failed attempt left no view
        // behind.
        assertEquals(2, banner.getChildCount());
        assertEquals("b3", ((AdView) banner.getChildAt(1)).adUnitId);
        // Every banner unit turned on here has no id, so the whole chain fails.
        configure("showAds", "showBanner2", "showBanner1_fb", "showBanner3_fb");
        banner = dashboard().findViewById(R.id.lay_banner);
        idle();
        assertEquals(View.GONE, banner.getVisibility());
        // When the chain collapses the area is hidden and all its children, the loader included,
        // are removed.
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void nativeAreasFallBackToInHouseAdsOrHide() throws Exception {
        // Each native unit turned on lacks an id, so every network ad fails and the stored
        // in-house app fills both areas.
        configure("showAds", "showNative1", "showNative3", "showNative3_fb");
        inHouse("Cricket Quiz");
        DashBoardCricActivity dash = dashboard();
        idle();
        assertEquals(View.GONE, dash.findViewById(R.id.my_template).getVisibility());
        assertEquals("Cricket Quiz", title(dash, R.id.rel_Native));
        assertEquals("Cricket Quiz", title(dash, R.id.rel_Native_2));
        // No in-house apps are stored from here on, so a failed chain has nothing left to fall
        // back to.
        inHouse();
        // Only the fb native 2 unit has an id: it fills the first area, while the second area
        // finds nothing and hides.
        configure("showAds", "showNative2_fb", "gNative2_fb=fb2", "showNative3_fb");
        dash = dashboard();
        idle();
        assertEquals("Test Ad", title(dash, R.id.rel_Native));
        assertEquals(View.GONE, dash.findViewById(R.id.rel_Native_2).getVisibility());
        // Ads on, but no unit is on and no in-house app is stored, so the whole container hides.
        configure("showAds");
        dash = dashboard();
        idle();
        assertEquals(View.GONE, dash.findViewById(R.id.native_ad_container2).getVisibility());
    }

    @Test
    public void appOpenAdShowsOnReturnToTheForegroundOnlyWithAdsOn() throws Exception {
        configure("showAppopen1", "gAppopen1=open"); // ads off
        ActivityController<DashBoardCricActivity> screen = Robolectric.buildActivity(DashBoardCricActivity.class).setup();
        idle();
        AppOpenManager manager = null;
        // The manager is not exposed, so it is found by reflection in the application's list of
        // registered lifecycle callbacks.
        Field f = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
        f.setAccessible(true);
        for (Object c : (List<?>) f.get(RuntimeEnvironment.getApplication())) {
            if (c instanceof AppOpenManager) manager = (AppOpenManager) c;
        }
        // Pausing and stopping, then restarting and resuming, is how the test leaves the app and
        // comes back to it.
        screen.pause().stop();
        screen.restart().resume();
        idle();
        assertNull(manager.appOpenAd); // neither loaded nor shown
        assertFalse(AppOpenManager.isShowingAd);
        // The screen reaches RESUMED with nothing covering it.
        assertEquals(Lifecycle.State.RESUMED, screen.get().getLifecycle().getCurrentState());

        configure("showAds", "showAppopen1", "gAppopen1=open");
        screen.pause().stop();
        screen.restart().resume(); // no ad yet: one is loaded for the next return
        idle();
        AppOpenAd ad = manager.appOpenAd;
        // Only loaded on this return; the next return shows it.
        assertFalse(ad.shown);
        screen.pause().stop();
        screen.restart().resume();
        idle();
        // The ad was shown with the app's AppOpenCallback as its full-screen callback.
        assertTrue(ad.shown && ad.fullScreenContentCallback instanceof AppOpenCallback);
        // isShowingAd is false again once the ad has closed.
        assertFalse(AppOpenManager.isShowingAd);
        // After a show, the manager loads a new ad for the next return.
        assertTrue(manager.appOpenAd != null && manager.appOpenAd != ad); // a new one loaded for next time
    }

    @Test
    public void inContentAreasTakeTheSmallTemplate() throws Exception {
        // The score screen is built with no active network.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        configure("showAds", "showNative2_fb", "gNative2_fb=fb2"); // a Facebook native banner: no body text
        Activity score = Robolectric.buildActivity(ScoreClass.class).setup().get();
        idle();
        assertEquals("Test Ad", title(score, R.id.ad_view));
        // That ad has no body text, so the body view is hidden.
        assertEquals(View.GONE, score.findViewById(R.id.ads_content_body).getVisibility());
        configure("showAds", "showNative1", "gNative1=n1");
        score = Robolectric.buildActivity(ScoreClass.class).setup().get();
        idle();
        TemplateView template = score.findViewById(R.id.my_template);
        // In content areas the template uses its small layout.
        assertEquals("small_template", template.getTemplateTypeName());
        assertTrue(template.isShown() && template.getNativeAd() != null);
    }

    // ---- helpers, also used by the dashboard's tests ----

    /** Clears the static ad state; without fetch, no configuration is fetched (tests write their own). */
    public static void reset(boolean fetch) throws Exception {
        AdsHostActivity.interstitialAd = AdsHostActivity.interstitialAd2 = AdsHostActivity.interstitialAd3 = null;
        AdsHostActivity.appOpenAd = null;
        AdsHostActivity.interstitial = AdsHostActivity.rewardedInterstitial = AdsHostActivity.lastFullScreenAd = null;
        AdsHostActivity.preloadedAd1 = AdsHostActivity.preloadedAd2 = AdsHostActivity.preloadedAd3 = null;
        AdsHostActivity.nativeSlot1Holder = AdsHostActivity.nativeSlot2Holder = AdsHostActivity.nativeSlot3Holder = null;
        AdsHostActivity.adShowCount = AdsHostActivity.adCount = 0;
        // With fetch false both flags are true and no screen requests a configuration; with fetch
        // true both are false and the next screen fetches.
        AdsHostActivity.adsLoaded = AdsHostActivity.defaultsLoaded = !fetch;
        // inHouseLoaded is private, so it is set by reflection; as a static field it takes null as
        // the target.
        Field inHouse = AdsHostActivity.class.getDeclaredField("inHouseLoaded");
        inHouse.setAccessible(true);
        inHouse.set(null, !fetch);
        // Cleared so that a showing state left by another test cannot block app-open ads.
        AppOpenManager.isShowingAd = false;
    }

    // setAdsDefaults' parameters in order; setAdsDefaultsFB takes the first 45 (stored with "_fb").
    private static final String[] KEYS = ("showAds adCount showLoading allowAccess appAdDialogCount gBanner1 gBanner2 "
            + "gBanner3 gInter1 gInter2 gInter3 gAppopen1 gAppopen2 gAppopen3 gNative1 gNative2 gNative3 gRewarded1 "
            + "gRewarded2 gRewarded3 gRewardInter1 gRewardInter2 gRewardInter3 showBanner1 showBanner2 showBanner3 "
            + "showInter1 showInter2 showInter3 showAppopen1 showAppopen2 showAppopen3 showNative1 showNative2 "
            + "showNative3 showRewarded1 showRewarded2 showRewarded3 showRewardInter1 showRewardInter2 "
            + "showRewardInter3 extrapara1 extrapara2 extrapara3 extrapara4 isUpdate isAds isNotification "
            + "adDialogTitle adAppName adAppShortDesc adMessage adAppUrl adIconUrl adBannerUrl adButtontext "
            + "adShowCancel notDialogTitle notMessage notShowCancel updateDialogTitle updateTitle updateAppUrl "
            + "updateMessage updateVersionName updateShowCancel").split(" ");

    /**
     * Stores both ads configurations through AdsPrefernce.setAdsDefaults / setAdsDefaultsFB: a bare
     * key turns a flag on, "key=value" sets a value; the rest off or empty, adCount 1, access allowed.
     */
    public static void configure(String... settings) throws Exception {
        Map<String, String> m = new HashMap<>();
        // Access is allowed unless a setting such as "allowAccess=false" replaces it.
        m.put("allowAccess", "true");
        for (String setting : settings) {
            // The limit of 2 keeps any '=' inside the value: "a=b=c" gives key "a" and value
            // "b=c"; a bare "showAds" gives one part.
            String[] kv = setting.split("=", 2);
            // A bare key is stored as "true", which turns a flag on.
            m.put(kv[0], kv.length > 1 ? kv[1] : "true");
        }
        // Both setAdsDefaults and setAdsDefaultsFB match the name prefix, so one loop fills both
        // stores.
        for (Method set : AdsPrefernce.class.getMethods()) {
            if (!set.getName().startsWith("setAdsDefaults")) continue;
            // The FB setter reads its values under "_fb" names, so "showNative3_fb" sets that
            // store's showNative3.
            String fb = set.getName().endsWith("FB") ? "_fb" : "";
            Class<?>[] types = set.getParameterTypes();
            // KEYS maps to parameters by position, so this fails the test if either setter's
            // parameter count stops matching.
            assertEquals(fb.isEmpty() ? KEYS.length : 45, types.length);
            Object[] args = new Object[types.length];
            for (int k = 0; k < types.length; k++) {
                // Keys that were not given read as the empty string.
                String v = m.getOrDefault(KEYS[k] + fb, "");
                // A boolean is true only for the exact text "true"; an int takes 1 when empty and
                // is parsed otherwise ("" gives 1, "5" gives 5); every other parameter gets the
                // text as is.
                args[k] = types[k] == boolean.class ? (Object) v.equals("true")
                        : types[k] == int.class ? (Object) (v.isEmpty() ? 1 : Integer.parseInt(v)) : v;
            }
            // A new AdsPrefernce on the application context stores the values, so every screen
            // built later reads them.
            set.invoke(new AdsPrefernce(RuntimeEnvironment.getApplication()), args);
        }
    }

    /** Stores these in-house apps as the in-house ads configuration does. */
    public static void inHouse(String... names) {
        ArrayList<IHAds> apps = new ArrayList<>();
        for (String name : names) {
            apps.add(new IHAds());
            // Only appName is set; every other field keeps what the IHAds constructor gives it.
            apps.get(apps.size() - 1).appName = name;
        }
        // Called with no names, this stores an empty list, so the in-house fallback has nothing to
        // offer.
        new AdsPrefernce(RuntimeEnvironment.getApplication()).setInHouseAds(apps);
    }

    public static DashBoardCricActivity dashboard() {
        return Robolectric.buildActivity(DashBoardCricActivity.class).setup().get();
    }

    /** Runs what the main looper has to do (frames included, they lift the layout's sync barrier). */
    public static void idle() {
        AppRun.settle(1000);
    }

    /** Clicks, as a user would, the view showing this text ("@text": this content description). */
    public static void click(Activity activity, String label) {
        // performClick returns false when the view has no click listener, and the assertion then
        // names the label; a label that matches no view throws a NullPointerException instead.
        assertTrue(label, find(activity.getWindow().getDecorView(), label).performClick());
    }

    private static View find(View v, String label) {
        // "@x" compares x with the content description (String.valueOf turns a missing one into
        // "null"); otherwise only a TextView whose text equals the label exactly matches.
        if (label.startsWith("@") ? label.substring(1).equals(String.valueOf(v.getContentDescription()))
                : v instanceof TextView && label.contentEquals(((TextView) v).getText())) return v;
        // Depth first with children in order, so the first match in layout order wins; for a view
        // that is not a ViewGroup the loop never runs.
        for (int k = 0; v instanceof ViewGroup && k < ((ViewGroup) v).getChildCount(); k++) {
            View found = find(((ViewGroup) v).getChildAt(k), label);
            if (found != null) return found;
        }
        return null;
    }

    private static String title(Activity activity, int area) {
        // Looks up the title inside the given area, because several areas use the same inner title
        // id.
        return ((TextView) activity.findViewById(area).findViewById(R.id.ads_content_title)).getText().toString();
    }

    /** An ad that was shown once already: showing it again fails. */
    private static InterstitialAd used(Activity activity) {
        InterstitialAd ad = new InterstitialAd();
        // The first show succeeds; the idle lets it finish, so any later show of this ad fails.
        ad.show(activity);
        idle();
        return ad;
    }

    private static InterstitialAd usedSlot(Activity activity) {
        InterstitialAd ad = new InterstitialAd();
        // Same as used: shown once and settled, so a flow that tries this slot fails to show it.
        ad.show(activity);
        idle();
        return ad;
    }
}
