package app.ads;

import nativead.NativeAdHolder;

public class NativeSlot1Callback implements NativeAdHolder.NativeAdLoadCallback {
    public NativeSlot1Callback(AdsHostActivity host) {}

    @Override
    public void onNativeLoaded(NativeAdHolder holder) {
        // The holder goes into a static field shared by all host instances.
        AdsHostActivity.nativeSlot1Holder = holder;
    }
}
