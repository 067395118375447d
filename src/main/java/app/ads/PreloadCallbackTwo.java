/*
 * Stores the outcome of an interstitial preload in the static preloadedAd2. After any load
 * completes, the field holds either that ad or null, and never an older ad.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class PreloadCallbackTwo extends InterstitialAdLoadCallback {
    public PreloadCallbackTwo(AdsHostActivity host) {}

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // A failed load sets preloadedAd2 to null.
        AdsHostActivity.preloadedAd2 = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError err) {
        AdsHostActivity.preloadedAd2 = null;
    }
}
