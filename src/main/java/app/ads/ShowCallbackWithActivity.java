/*
 * Tracks the shared AdsHostActivity.interstitial during a show. Showing the ad clears the static
 * field. Dismissal preloads interstitial A before running the caller's continuation, and any
 * exception the continuation throws is only printed. A failed show clears the field and passes the
 * stored activity and continuation to the host's showInterstitialFallback.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.concurrent.Callable;

// Show callback that keeps the activity for the fallback show.
public class ShowCallbackWithActivity extends FullScreenContentCallback {
    public final AdsHostActivity host;
    public final Callable callback;
    public final Activity activity;

    public ShowCallbackWithActivity(AdsHostActivity host, Callable callback, Activity activity) {
        this.host = host;
        this.callback = callback;
        this.activity = activity;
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
        // This path does not call the continuation itself; the continuation is handed on together
        // with the activity.
        host.showInterstitialFallback(activity, callback);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdsHostActivity.interstitial = null;
    }
}
