// Stand-in for the Google Mobile Ads SDK's full-screen ad load callback, under the name the code
// uses; the loaded ad arrives as an Object (an adload.LoadedAd).
package adload;

import com.google.android.gms.ads.LoadAdError;

public abstract class FullScreenAdLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
