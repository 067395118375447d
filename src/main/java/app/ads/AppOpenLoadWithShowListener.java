/*
 * Loads an app-open ad and shows it at once on the host activity. It then attaches
 * AppOpenShowRetryCallback, so closing the ad or failing to show it continues with retryTask. A
 * failed load clears AdsHostActivity.appOpenAd and hands the same activity and retryTask to the
 * host's retryLoad.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.concurrent.Callable;

public class AppOpenLoadWithShowListener extends AppOpenAd.AppOpenAdLoadCallback {

    public final AdsHostActivity adsActivity;
    public final Callable retryTask;
    public final Activity activity;

    public AppOpenLoadWithShowListener(AdsHostActivity adsActivity, Callable retryTask, Activity activity) {
        this.adsActivity = adsActivity;
        this.retryTask = retryTask;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        super.onAdLoaded(ad);
        AdsHostActivity.appOpenAd = ad;
        if (ad != null) {
            ad.show(adsActivity);
            // Attached through the static field, which holds the ad stored just above.
            AdsHostActivity.appOpenAd.setFullScreenContentCallback(new AppOpenShowRetryCallback(this));
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AdsHostActivity.appOpenAd = null;
        adsActivity.retryLoad(activity, retryTask);
    }
}
