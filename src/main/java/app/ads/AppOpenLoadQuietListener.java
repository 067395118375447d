/*
 * Forwards each app-open load result to the base callback and reads AdsHostActivity.adsFlag, but
 * stores no ad. AdsHostActivity.appOpenAd is left unchanged by either outcome.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenLoadQuietListener extends AppOpenAd.AppOpenAdLoadCallback {

    public AppOpenLoadQuietListener(AdsHostActivity activity) {
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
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
