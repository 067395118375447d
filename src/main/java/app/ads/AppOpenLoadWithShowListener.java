package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;

import java.util.concurrent.Callable;

import r5.a_2;

/**
 * Load listener that shows the ad as soon as it arrives. On failure it falls back to retryLoad
 * with the same continuation.
 */
public class AppOpenLoadWithShowListener extends a_2.a_3 {

    public final AdsHostActivity adsActivity;
    public final Callable retryTask;
    public final Activity activity;

    public AppOpenLoadWithShowListener(AdsHostActivity activity, Callable retryTask, Activity activity2) {
        this.adsActivity = activity;
        this.retryTask = retryTask;
        this.activity = activity2;
    }

    @Override
    public void onAdLoaded(a_2 ad) {
        super.onAdLoaded(ad);
        AdsHostActivity.appOpenAd = ad;
        // When the ad is null, appOpenAd is set to null and nothing else happens. retryTask is not
        // run on that path.
        if (ad != null) {
            ad.c(adsActivity);
            AdsHostActivity.appOpenAd.b(new AppOpenShowRetryCallback(this));
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AdsHostActivity.appOpenAd = null;
        // retryLoad gets the same activity and task, so the caller can still continue after a
        // failed load.
        adsActivity.retryLoad(activity, retryTask);
    }
}
