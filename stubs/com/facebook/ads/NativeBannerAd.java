// Stand-in for Facebook Audience Network's NativeBannerAd: loadAd tells the listener onAdLoaded
// with this same ad when the placement id is non-empty, else onError with NO_FILL; posted to the
// main looper. Its text getters give a test ad's text.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeBannerAd implements Ad {
    public final String placementId;
    public NativeAdListener adListener;

    public NativeBannerAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        boolean fill = placementId != null && !placementId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) adListener.onAdLoaded(this);
            else adListener.onError(this, AdError.NO_FILL);
        });
    }

    public String getAdvertiserName() {
        return "Test Ad";
    }

    public String getAdBodyText() {
        return "Audience Network test ad.";
    }

    public String getAdCallToAction() {
        return "Learn More";
    }
}
