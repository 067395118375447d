package app.ads;

import com.google.android.gms.ads.LoadAdError;

import adload.FullScreenAdLoadCallback;
import adload.LoadedAd;

public class PreloadCallbackOne extends FullScreenAdLoadCallback {
    public PreloadCallbackOne(AdsHostActivity host) {}

    @Override
    public void onAdLoaded(Object ad) {
        // The cast expects a LoadedAd. A failed load sets preloadedAd1 to null.
        AdsHostActivity.preloadedAd1 = (LoadedAd) ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError err) {
        AdsHostActivity.preloadedAd1 = null;
    }
}
