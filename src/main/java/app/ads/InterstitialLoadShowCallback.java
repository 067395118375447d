/*
 * Full-screen callback for the slot-1 interstitial shown by InterstitialLoadListener. It takes the
 * host, activity and retryTask from that listener. Showing clears AdsHostActivity.interstitialAd.
 * Dismissal preloads slot 1 and runs retryTask. A show failure clears the slot and calls retryLoad
 * with the listener's activity and retryTask.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialLoadShowCallback extends FullScreenContentCallback {

    public final InterstitialLoadListener loadTask;

    public InterstitialLoadShowCallback(InterstitialLoadListener task) {
        this.loadTask = task;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        /* Called when fullscreen content is dismissed. */
        loadTask.adsActivity.preloadInterstitial1();
        try {
            // An exception from retryTask is printed and swallowed.
            loadTask.retryTask.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        /* Called when fullscreen content failed to show. */
        AdsHostActivity.interstitialAd = null;
        // Uses retryLoad, not a slot-specific retryShow, with the same activity and retryTask.
        loadTask.adsActivity.retryLoad(loadTask.activity, loadTask.retryTask);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        /* Called when fullscreen content is shown. */
        AdsHostActivity.interstitialAd = null;
    }

}
