// Stand-in for the Google Mobile Ads SDK's interstitial load callback, under its obfuscated name.
package y5;

import com.google.android.gms.ads.LoadAdError;

public abstract class b_2 {
    public void onAdLoaded(a_2 interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
