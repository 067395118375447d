// Stand-in for Facebook Audience Network's NativeBannerAd: loads and reads as the NativeAd
// stand-in does (same placement id rule, same listener calls with this same ad).
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends NativeAd {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }
}
