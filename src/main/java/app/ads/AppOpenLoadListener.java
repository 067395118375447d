/*
 * Caches an app-open load result in the static AdsHostActivity.appOpenAd: the ad on success, null
 * on failure, so show code finds either a ready ad or none.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenLoadListener extends AppOpenAd.AppOpenAdLoadCallback {

    public AppOpenLoadListener(AdsHostActivity activity) {

    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        super.onAdLoaded(ad);
        AdsHostActivity.appOpenAd = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AdsHostActivity.appOpenAd = null;
    }
}
