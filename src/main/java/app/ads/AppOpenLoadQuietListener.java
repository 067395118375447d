package app.ads;

import com.google.android.gms.ads.LoadAdError;

import r5.a_2;

/**
 * Load listener whose overrides only call the superclass. The loaded ad is not stored anywhere.
 */
public class AppOpenLoadQuietListener extends a_2.a_3 {

    /**
     * The activity argument is not stored.
     */
    public AppOpenLoadQuietListener(AdsHostActivity activity) {
    }

    @Override
    public void onAdLoaded(a_2 ad) {
        super.onAdLoaded(ad);
        if (AdsHostActivity.adsFlag) {
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        if (AdsHostActivity.adsFlag) {
        }
    }
}
