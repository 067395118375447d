/*
 * Follows a full-screen ad tracked by the static lastFullScreenAd and passes control to the
 * caller's continuation. Showing the ad clears lastFullScreenAd. Dismissal calls the continuation
 * directly. A failed show clears the field and wraps the continuation in a TaskCallback for the
 * host's runAfterAd.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.concurrent.Callable;

import callbacks.TaskCallback;

public class RetryShowCallback extends FullScreenContentCallback {
    public final AdsHostActivity host;
    public final Callable callback;

    public RetryShowCallback(AdsHostActivity host, Callable callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        try {
            callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdsHostActivity.lastFullScreenAd = null;
        // On both the dismissal path and this path, exceptions from the continuation are only
        // printed.
        host.runAfterAd(host, new TaskCallback() {
            @Override
            public void run() {
                try {
                    callback.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onEnd() {
                // nothing
            }
        });
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdsHostActivity.lastFullScreenAd = null;
    }
}
