/*
 * Shows the static AdsHostActivity.interstitial in the given activity. It then attaches an
 * InterstitialShowCallback that carries this task's host, activity and continuation. The
 * interstitial must be non-null when call runs, and call returns null.
 */
package app.ads;

import android.app.Activity;

import java.util.concurrent.Callable;

public class InterstitialShowTask implements Callable {
    public final AdsHostActivity host;
    public final Activity activity;
    public final Callable callback;

    public InterstitialShowTask(AdsHostActivity host, Activity activity, Callable callback) {
        this.host = host;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public Object call() {
        AdsHostActivity.interstitial.show(activity);
        AdsHostActivity.interstitial.setFullScreenContentCallback(new InterstitialShowCallback(this));
        return null;
    }
}
