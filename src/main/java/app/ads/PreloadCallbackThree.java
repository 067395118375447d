package app.ads;

import com.google.android.gms.ads.LoadAdError;

import adload.FullScreenAdLoadCallback;
import adload.LoadedAd;

public class PreloadCallbackThree extends FullScreenAdLoadCallback {
    public PreloadCallbackThree(AdsHostActivity host) {}

    @Override
    public void onAdLoaded(Object ad) {
        // The cast expects a LoadedAd. A failed load sets preloadedAd3 to null.
        AdsHostActivity.preloadedAd3 = (LoadedAd) ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError err) {
        AdsHostActivity.preloadedAd3 = null;
    }
}
