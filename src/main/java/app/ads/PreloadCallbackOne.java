/*
 * Stores the outcome of an interstitial preload in the static preloadedAd1. After any load
 * completes, the field holds either that ad or null, and never an older ad.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class PreloadCallbackOne extends InterstitialAdLoadCallback {
    public PreloadCallbackOne(AdsHostActivity host) {}

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // A failed load sets preloadedAd1 to null.
        AdsHostActivity.preloadedAd1 = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError err) {
        AdsHostActivity.preloadedAd1 = null;
    }
}
