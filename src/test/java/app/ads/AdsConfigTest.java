/*
 * Checks what the application sets up at start and how the two ads configuration callbacks store
 * values and start preloads. setUp starts the local backend, clears AdsHostActivity's static
 * loaded flags, count and preloaded ads, and turns off the reward and app-open preloads, so each
 * result comes only from that test's screen or callback. The callbacks are fed parsed JSON through
 * retrofit's Response.success, and the main looper is then idled so the preloads they start can
 * finish before AdsPrefernce and the static slots are read.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;
import com.newAds2021.adsmodels.AdsDetails;
import com.newAds2021.adsmodels.AdsDetailsFB;
import com.newAds2021.adsmodels.AdsPrefernce;
import com.newAds2021.adsmodels.ConstantAds;
import com.newAds2021.adutils.AppOpenManager;
import com.onesignal.OneSignal;
import com.qualaria.hdstreamming.AppRun;
import com.qualaria.hdstreamming.perviousActivities.ActivityThankYouPurple;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import retrofit2.Response;

/**
 * What the application sets up at start, and the remote ads configuration stored in AdsPrefernce,
 * read back, and the preloads it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsConfigTest {
    @Before
    public void setUp() throws Exception {
        AppRun.startBackend();
        AdsHostActivity.adsLoaded = false;
        AdsHostActivity.defaultsLoaded = false;
        AdsHostActivity.adCount = 0;
        AdsHostActivity.interstitial = null;
        AdsHostActivity.lastFullScreenAd = null;
        AdsHostActivity.rewardedInterstitial = null;
        AdsHostActivity.interstitialAd = null;
        AdsHostActivity.appOpenAd = null;
        ConstantAds.PRELOAD_REWARD = false;
        ConstantAds.PRELOAD_APPOPEN = false;
    }

    @Test
    public void applicationGivesOneSignalItsContextAndIdAndRegistersTheAppOpenManager() {
        Application app = RuntimeEnvironment.getApplication();
        // OneSignal keeps its context and app id in static fields, which are read here by
        // reflection.
        assertSame(app, ReflectionHelpers.getStaticField(OneSignal.class, "appContext"));
        assertEquals("YOUR_ONESIGNAL_APP_ID", ReflectionHelpers.getStaticField(OneSignal.class, "appId"));
        // The application's list of registered lifecycle callbacks must hold an AppOpenManager.
        List<?> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        assertTrue(callbacks.stream().anyMatch(c -> c instanceof AppOpenManager));
    }

    @Test
    public void aScreenFetchesTheSampleConfigurationStoresItAndPreloads() {
        ActivityThankYouPurple screen = Robolectric.buildActivity(ActivityThankYouPurple.class).setup().get();
        // Waits up to 20000 for both configurations and three preloads: the primary interstitial,
        // slot 1 and the last-resort ad.
        assertTrue(AppRun.settle(20000, () -> AdsHostActivity.adsLoaded && AdsHostActivity.defaultsLoaded
                && AdsHostActivity.interstitial != null && AdsHostActivity.interstitialAd != null
                && AdsHostActivity.lastFullScreenAd != null));
        AdsPrefernce prefs = new AdsPrefernce(screen);
        // canShowAds reads the stored configuration, so it is true once the served showAds has
        // been stored.
        assertTrue(AdsHostActivity.canShowAds(screen));
        assertTrue(prefs.showInter1());
        assertFalse(prefs.showAppopen1());
        assertEquals("http://127.0.0.1:8765/quiz.html", prefs.extrapara3());
        assertEquals("3", prefs.extrapara4_fb());
        // adCount takes the served adsCount.
        assertEquals(2, AdsHostActivity.adCount);
        // Rewarded units are off in the sample.
        assertNull(AdsHostActivity.rewardedInterstitial);
    }

    @Test
    public void callbacksStoreEachValueUnderItsOwnNameAndPreloadAsConstantAdsAllows() {
        ActivityThankYouPurple host = Robolectric.buildActivity(ActivityThankYouPurple.class).create().get();
        ConstantAds.PRELOAD_INTERSTITIAL = false;
        ConstantAds.PRELOAD_APPOPEN = true;
        // The JSON names differ from the stored ones: showGappopen1 is stored as showAppopen1,
        // showGInter1 as showInter1, extraPara1 as extrapara1, and adsCount becomes adCount.
        new AdsConfigCallback(host).onResponse(null, Response.success(new Gson().fromJson("{adsData:[{showAds:true,"
                + "adsCount:5,showGappopen1:true,gAppopen1:'o',showGInter1:true,gInter1:'i',extraPara1:'a',"
                + "extraPara2:'b',extraPara3:'c',extraPara4:'d'}]}", AdsDetails.class)));
        // Runs the looper so that the preloads started by the callback complete.
        shadowOf(Looper.getMainLooper()).idle();
        AdsPrefernce prefs = new AdsPrefernce(host);
        // One comparison covers all four extras: "a" + "b" + "c" + "d".
        assertEquals("abcd", prefs.extrapara1() + prefs.extrapara2() + prefs.extrapara3() + prefs.extrapara4());
        assertTrue(prefs.showAppopen1() && prefs.showInter1());
        assertEquals(5, AdsHostActivity.adCount);
        assertTrue(AdsHostActivity.adsLoaded);
        // No interstitial preload; the fallback ad and the app-open ad are loaded.
        assertNull(AdsHostActivity.interstitial);
        assertNotNull(AdsHostActivity.lastFullScreenAd);
        assertNotNull(AdsHostActivity.appOpenAd);

        // Turned back on before the second callback, whose preload then fills slot 1.
        ConstantAds.PRELOAD_INTERSTITIAL = true;
        new AdsDetailsCallback(host).onResponse(null, Response.success(new Gson().fromJson("{adsData:[{showAds:false,"
                + "adsCount:9,showGInter1:true,gInter1:'f',showGappopen1:false,extraPara1:'w',extraPara2:'x',"
                + "extraPara3:'y',extraPara4:'z'}]}", AdsDetailsFB.class)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("xyz", prefs.extrapara2_fb() + prefs.extrapara3_fb() + prefs.extrapara4_fb());
        // The second callback sets defaultsLoaded, just as the first set adsLoaded.
        assertTrue(AdsHostActivity.defaultsLoaded);
        assertNotNull(AdsHostActivity.interstitialAd);
        // The second set keeps to its "_fb" names: the first set is unchanged.
        assertEquals("a", prefs.extrapara1());
        assertTrue(prefs.showAds() && prefs.showAppopen1());
    }

    @Test
    public void anEmptyConfigurationLeavesAdsOff() {
        ActivityThankYouPurple host = Robolectric.buildActivity(ActivityThankYouPurple.class).create().get();
        ConstantAds.PRELOAD_APPOPEN = true;
        // An empty adsData list stores nothing and leaves adsLoaded false.
        new AdsConfigCallback(host).onResponse(null, Response.success(new Gson().fromJson("{adsData:[]}", AdsDetails.class)));
        // An AdsDetailsFB built without any data at all.
        new AdsDetailsCallback(host).onResponse(null, Response.success(new AdsDetailsFB()));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdsHostActivity.canShowAds(host));
        assertFalse(AdsHostActivity.adsLoaded || AdsHostActivity.defaultsLoaded);
        // The host's adsDataList stays empty.
        assertTrue(host.adsDataList.isEmpty());
        assertEquals("0", new AdsPrefernce(host).extrapara4_fb()); // no run limit
        assertNull(AdsHostActivity.lastFullScreenAd);
        // The app-open preload is on, yet nothing loads when no configuration arrived.
        assertNull(AdsHostActivity.appOpenAd);
    }
}
