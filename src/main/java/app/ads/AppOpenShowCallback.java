/*
 * Full-screen callback for the third interstitial slot, AdsHostActivity.interstitialAd3, created
 * by AppOpenShowTask. Showing the ad clears the slot. Dismissal preloads slot 3 and then runs the
 * task's retryTask. A show failure clears the slot and passes the task's activity and retryTask to
 * retryShow3.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenShowCallback extends FullScreenContentCallback {

    public final AppOpenShowTask showTask;

    public AppOpenShowCallback(AppOpenShowTask task) {
        this.showTask = task;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        /* Called when fullscreen content is dismissed. */
        showTask.adsActivity.preloadInterstitial3();
        try {
            // An exception from retryTask is printed and otherwise dropped.
            showTask.retryTask.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        /* Called when fullscreen content failed to show. */
        AdsHostActivity.interstitialAd3 = null;
        showTask.adsActivity.retryShow3(showTask.activity, showTask.retryTask);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        /* Called when fullscreen content is shown. */
        AdsHostActivity.interstitialAd3 = null;
    }
}
