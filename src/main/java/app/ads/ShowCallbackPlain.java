/*
 * Tracks the shared AdsHostActivity.interstitial during a show and then runs the caller's
 * continuation. Showing the ad clears the static field. Dismissal preloads interstitial A first
 * and then runs the continuation. A failed show clears the field and runs the continuation
 * straight away, without any fallback ad. Exceptions from the continuation are printed and not
 * rethrown.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.concurrent.Callable;

// Plain show callback (no activity).
public class ShowCallbackPlain extends FullScreenContentCallback {
    public final AdsHostActivity host;
    public final Callable callback;

    public ShowCallbackPlain(AdsHostActivity host, Callable callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        host.preloadInterstitialA();
        try {
            callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdsHostActivity.interstitial = null;
        try {
            callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdsHostActivity.interstitial = null;
    }
}
