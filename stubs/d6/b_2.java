// Stand-in for the Google Mobile Ads SDK's native ad, under its obfuscated name: the same ad as
// nativead.NativeAdHolder; c_2 is its load listener, load works as NativeAdHolder.load does.
package d6;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import nativead.NativeAdHolder;

public class b_2 extends NativeAdHolder {

    public interface c_2 {
        void a(b_2 nativeAd);
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, c_2 listener,
                            AdListener adListener) {
        boolean fill = adUnitId != null && !adUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                listener.a(new b_2());
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            }
        });
    }
}
