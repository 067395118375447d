// Stand-in for a full-screen ad of the Google Mobile Ads SDK (interstitial or rewarded), under the
// name the code uses: load reports a LoadedAd when the ad unit id is non-empty, else a no-fill
// LoadAdError; show reports shown, then dismissed (or failed, when the ad was already shown) to the
// callback set at that time. Every callback is posted to the main looper.
package adload;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class LoadedAd {
    public FullScreenContentCallback showCallback;
    public boolean shown;

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            FullScreenAdLoadCallback callback) {
        boolean fill = adUnitId != null && !adUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) callback.onAdLoaded(new LoadedAd());
            else callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
        });
    }

    public void setShowCallback(FullScreenContentCallback callback) {
        showCallback = callback;
    }

    public void show(Activity activity) {
        boolean again = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (showCallback == null) return;
            if (again) {
                AdError reused = new AdError(1, "The ad has already been shown.");
                showCallback.onAdFailedToShowFullScreenContent(reused);
                return;
            }
            showCallback.onAdShowedFullScreenContent();
            showCallback.onAdDismissedFullScreenContent();
        });
    }
}
