package app.ads;

import nativead.NativeAdHolder;

public class NativeSlot2Callback implements NativeAdHolder.NativeAdLoadCallback {
    public NativeSlot2Callback(AdsHostActivity host) {}

    @Override
    public void onNativeLoaded(NativeAdHolder holder) {
        // The holder goes into a static field shared by all host instances.
        AdsHostActivity.nativeSlot2Holder = holder;
    }
}
