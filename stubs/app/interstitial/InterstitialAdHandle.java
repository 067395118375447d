// Stand-in for the Google Mobile Ads SDK's interstitial ad, under the name the code uses: load
// reports an ad (y5.a_2) when the ad unit id is non-empty, else a no-fill LoadAdError; show reports
// shown, then dismissed (or failed, when the ad was already shown) to the callback set at that
// time. Every callback is posted to the main looper.
package app.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import y5.a_2;
import y5.b_2;

public class InterstitialAdHandle {
    public FullScreenContentCallback fullScreenCallback;
    public boolean shown;

    public static void load(Context context, String adUnitId, AdRequest adRequest, b_2 callback) {
        boolean fill = adUnitId != null && !adUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) callback.onAdLoaded(new a_2());
            else callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
        });
    }

    public void setFullScreenCallback(FullScreenContentCallback callback) {
        fullScreenCallback = callback;
    }

    public void show(Activity activity) {
        boolean again = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fullScreenCallback == null) return;
            if (again) {
                AdError reused = new AdError(1, "The ad has already been shown.");
                fullScreenCallback.onAdFailedToShowFullScreenContent(reused);
                return;
            }
            fullScreenCallback.onAdShowedFullScreenContent();
            fullScreenCallback.onAdDismissedFullScreenContent();
        });
    }
}
