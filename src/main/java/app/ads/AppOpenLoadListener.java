package app.ads;

import com.google.android.gms.ads.LoadAdError;

import r5.a_2;

/**
 * Keeps the loaded ad in the static appOpenAd. A failure clears it, so later checks see null.
 */
public class AppOpenLoadListener extends a_2.a_3 {

    /**
     * The activity argument is not stored.
     */
    public AppOpenLoadListener(AdsHostActivity activity) {

    }

    @Override
    public void onAdLoaded(a_2 ad) {
        super.onAdLoaded(ad);
        AdsHostActivity.appOpenAd = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AdsHostActivity.appOpenAd = null;
    }
}
