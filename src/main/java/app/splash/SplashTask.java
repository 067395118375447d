/*
 * Runs once the splash delay ends: it reads the stored run count and the run limit from
 * extrapara4_fb, then shows or loads a full-screen ad and hands over the run-count routing as the
 * continuation. First runs clear isFirstTimeRun and prefer a fresh app-open load, then a cached or
 * freshly loaded interstitial. Later runs use cached ads, the host's loadAndShowAd or a fallback
 * ad. Both branches increment the shared adShowCount.
 */
package app.splash;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.qualaria.hdstreamming.activity.CricSplashActivity;

import app.ads.AdsHostActivity;
import app.ads.CallableTask;
import app.ads.RetryShowCallback;
import app.ads.ShowCallbackPlain;
import app.ads.AppOpenLoadWithShowListener;
import app.ads.NoOpAdCallback;
import app.ads.InterstitialLoadListener;
import app.ads.InterstitialCloseCallback;

import java.util.concurrent.Callable;

public class SplashTask implements Callable {

    public final CricSplashActivity activity;

    @Override
    public Object call() {
        int runCount = activity.prefs.getInt("app_run_count_2021", 0);
        // The limit must parse as an int; a non-numeric value throws NumberFormatException out of
        // call. In the callables, 0 means no limit.
        int tillCount = Integer.parseInt(activity.adsPrefs3.extrapara4_fb());
        if (activity.firstTimeRun) {
            // The stored flag is cleared before any ad work starts, so it is written even if no ad
            // ever finishes.
            activity.prefs.edit().putBoolean("isFirstTimeRun", false).apply();
            AdsHostActivity host = activity;
            RunCountCallable next = new RunCountCallable(this, runCount, tillCount);
            // load an app-open ad or show the interstitial; without any ad, continue at once
            showAd:
            {
                if (AdsHostActivity.canShowAds(host)) {
                    if (host.adsPrefs.showAppopen1()) {
                        // next is handed to the load listener rather than called here.
                        AppOpenAd.load(host, host.adsPrefs.gAppopen1(), new AdRequest.Builder().build(),
                                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                                new AppOpenLoadWithShowListener(host, next, host));
                        break showAd;
                    }
                    if (host.adsPrefs.showInter1()) {
                        InterstitialAd interstitial = AdsHostActivity.interstitialAd;
                        // With no preloaded interstitial, the SDK is initialized and one is
                        // loaded, with next passed to the load listener.
                        if (interstitial == null) {
                            MobileAds.initialize(host, new NoOpAdCallback(host));
                            InterstitialAd.load(host, host.adsPrefs.gInter1(), host.adRequest,
                                    new InterstitialLoadListener(host, host, next));
                            break showAd;
                        }
                        interstitial.show(host);
                        // The close callback is attached to the static interstitial after show is
                        // called, and it receives next.
                        AdsHostActivity.interstitialAd.setFullScreenContentCallback(new InterstitialCloseCallback(host, next, host));
                        break showAd;
                    }
                }
                try {
                    next.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Counted whether or not an ad was actually shown, including the path that continues
            // directly.
            AdsHostActivity.adShowCount++;
        } else {
            AdsHostActivity host = activity;
            RunCountFallbackCallable next = new RunCountFallbackCallable(this, runCount, tillCount);
            // Preference order is showAppopen1, showInter1, showInter1_fb, then showFallbackAd.
            // When a cached ad is missing, loadAndShowAd gets next instead.
            if (AdsHostActivity.canShowAds(host)) {
                if (host.adsPrefs.showAppopen1()) {
                    AppOpenAd appOpen = AdsHostActivity.appOpenAd;
                    if (appOpen != null) {
                        appOpen.show(host);
                        AdsHostActivity.appOpenAd.setFullScreenContentCallback(new RetryShowCallback(host, next));
                    } else {
                        host.loadAndShowAd(host, next);
                    }
                } else if (host.adsPrefs.showInter1()) {
                    InterstitialAd interstitial = AdsHostActivity.interstitialAd;
                    if (interstitial != null) {
                        interstitial.show(host);
                        AdsHostActivity.interstitialAd.setFullScreenContentCallback(new ShowCallbackPlain(host, next));
                    } else {
                        host.loadAndShowAd(host, next);
                    }
                } else if (host.adsPrefs.showInter1_fb()) {
                    host.loadAndShowAd(host, next);
                } else {
                    // CallableTask wraps next for the fallback ad.
                    host.showFallbackAd(host, new CallableTask(host, next));
                }
            } else {
                // With ads off, the routing runs immediately; exceptions from it are logged, not
                // rethrown.
                try {
                    next.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            AdsHostActivity.adShowCount++;
        }
        return null;
    }

    public SplashTask(CricSplashActivity activity) {
        this.activity = activity;
    }
}
