/*
 * Full-screen callback bound to AdsHostActivity.interstitialAd3. The slot is emptied when the ad
 * shows. After dismissal it preloads slot 3 and runs retryTask. If showing fails, it clears the
 * slot and calls retryShow3 with the same activity and retryTask.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.concurrent.Callable;

public class InterstitialReloadCallback extends FullScreenContentCallback {

    public final AdsHostActivity adsActivity;
    /**
     * Work run when the ad closes; it is passed to retryShow3 when the ad cannot be shown.
     */
    public final Callable retryTask;
    public final Activity activity;

    public InterstitialReloadCallback(AdsHostActivity adsActivity, Callable retryTask, Activity activity) {
        this.adsActivity = adsActivity;
        this.retryTask = retryTask;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        /* Called when fullscreen content is dismissed. */
        adsActivity.preloadInterstitial3();
        // retryTask starts only after preloadInterstitial3 has been called. Any exception is
        // printed and dropped.
        try {
            retryTask.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        /* Called when fullscreen content failed to show. */
        AdsHostActivity.interstitialAd3 = null;
        // interstitialAd3 is null by now, so retryShow3 does not reuse the failed ad.
        adsActivity.retryShow3(activity, retryTask);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        /* Called when fullscreen content is shown. */
        AdsHostActivity.interstitialAd3 = null;
    }
}
