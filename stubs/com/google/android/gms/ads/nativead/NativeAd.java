// Stand-in for the Google Mobile Ads SDK's native ad. Its static load stands in for an AdLoader that
// takes a native-ad listener and an AdListener: it gives the listener a new ad and then tells the
// AdListener it loaded when the ad unit id is non-empty, else tells the AdListener a no-fill
// LoadAdError. Callbacks are posted to the main looper.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            OnNativeAdLoadedListener listener, AdListener adListener) {
        boolean fill = adUnitId != null && !adUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                listener.onNativeAdLoaded(new NativeAd());
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            }
        });
    }
}
