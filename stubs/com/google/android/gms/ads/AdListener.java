// Stand-in for the Google Mobile Ads SDK's AdListener: load events of a banner or native ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
