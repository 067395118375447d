/*
 * Stores each loaded Google native ad in the static nativeSlot3Holder, replacing whatever the
 * field held before.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeSlot3Callback implements NativeAd.OnNativeAdLoadedListener {
    public NativeSlot3Callback(AdsHostActivity host) {}

    @Override
    public void onNativeAdLoaded(NativeAd holder) {
        AdsHostActivity.nativeSlot3Holder = holder;
    }
}
