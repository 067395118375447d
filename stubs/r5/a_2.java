// Stand-in for the Google Mobile Ads SDK's app-open ad, under its obfuscated name: the same ad as
// app.appopen.AppOpenAdHandle (b = setFullScreenCallback, c = show); a_3 is its load callback.
package r5;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import app.appopen.AppOpenAdHandle;

public class a_2 extends AppOpenAdHandle {

    public void b(FullScreenContentCallback callback) {
        setFullScreenCallback(callback);
    }

    public void c(Activity activity) {
        show(activity);
    }

    public static abstract class a_3 {
        public void onAdLoaded(a_2 ad) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
