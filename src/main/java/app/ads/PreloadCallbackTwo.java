package app.ads;

import com.google.android.gms.ads.LoadAdError;

import adload.FullScreenAdLoadCallback;
import adload.LoadedAd;

public class PreloadCallbackTwo extends FullScreenAdLoadCallback {
    public PreloadCallbackTwo(AdsHostActivity host) {}

    @Override
    public void onAdLoaded(Object ad) {
        // The cast expects a LoadedAd. A failed load sets preloadedAd2 to null.
        AdsHostActivity.preloadedAd2 = (LoadedAd) ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError err) {
        AdsHostActivity.preloadedAd2 = null;
    }
}
