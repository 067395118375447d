/*
 * Reacts to the full-screen lifecycle of the shared interstitial that an InterstitialShowTask
 * started. Showing clears the static interstitial slot. Dismissal preloads the next interstitial
 * and runs the task's continuation. A failed show clears the slot and hands the task's activity
 * and continuation to the host's interstitial fallback.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialShowCallback extends FullScreenContentCallback {
    public final InterstitialShowTask owner;

    public InterstitialShowCallback(InterstitialShowTask owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.host.preloadInterstitialA();
        try {
            owner.callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdsHostActivity.interstitial = null;
        owner.host.showInterstitialFallback(owner.activity, owner.callback);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdsHostActivity.interstitial = null;
    }
}
