package app.ads;

import nativead.NativeAdHolder;

public class NativeSlot3Callback implements NativeAdHolder.NativeAdLoadCallback {
    public NativeSlot3Callback(AdsHostActivity host) {}

    @Override
    public void onNativeLoaded(NativeAdHolder holder) {
        // The holder goes into a static field shared by all host instances.
        AdsHostActivity.nativeSlot3Holder = holder;
    }
}
