/*
 * A load listener that empties the static nativeSlot1Holder when a load fails, so an ad held from
 * before is dropped. A successful load changes nothing here.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class NativeSlot1Clearer extends AdListener {
    public NativeSlot1Clearer(AdsHostActivity host) {}

    @Override
    public void onAdFailedToLoad(LoadAdError err) {
        super.onAdFailedToLoad(err);
        AdsHostActivity.nativeSlot1Holder = null;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }
}
