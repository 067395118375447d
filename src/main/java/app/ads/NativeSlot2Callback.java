/*
 * Stores each loaded Google native ad in the static nativeSlot2Holder, replacing whatever the
 * field held before.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeSlot2Callback implements NativeAd.OnNativeAdLoadedListener {
    public NativeSlot2Callback(AdsHostActivity host) {}

    @Override
    public void onNativeAdLoaded(NativeAd holder) {
        AdsHostActivity.nativeSlot2Holder = holder;
    }
}
