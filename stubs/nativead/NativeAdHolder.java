// Stand-in for the Google Mobile Ads SDK's native ad, under the name the code uses: load gives the
// callback a new holder and then tells the AdListener it loaded when the ad unit id is non-empty,
// else tells the AdListener a no-fill LoadAdError. Callbacks are posted to the main looper.
package nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class NativeAdHolder {

    public interface NativeAdLoadCallback {
        void onNativeLoaded(NativeAdHolder holder);
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            NativeAdLoadCallback callback, AdListener adListener) {
        boolean fill = adUnitId != null && !adUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                callback.onNativeLoaded(new NativeAdHolder());
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            }
        });
    }
}
