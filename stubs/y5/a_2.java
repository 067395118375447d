// Stand-in for the Google Mobile Ads SDK's interstitial ad, under its obfuscated name: the same ad
// as app.interstitial.InterstitialAdHandle (b = setFullScreenCallback, d = show).
package y5;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

import app.interstitial.InterstitialAdHandle;

public class a_2 extends InterstitialAdHandle {

    public void b(FullScreenContentCallback callback) {
        setFullScreenCallback(callback);
    }

    public void d(Activity activity) {
        show(activity);
    }
}
