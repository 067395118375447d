/*
 * Callable that shows the ad held in AdsHostActivity.interstitialAd3 on the given activity and
 * attaches AppOpenShowCallback, which later runs retryTask.
 */
package app.ads;

import android.app.Activity;

import java.util.concurrent.Callable;

public class AppOpenShowTask implements Callable {

    public final AdsHostActivity adsActivity;
    public final Activity activity;
    public final Callable retryTask;

    public AppOpenShowTask(AdsHostActivity activity, Activity mainActivity, Callable retry) {
        this.adsActivity = activity;
        this.activity = mainActivity;
        this.retryTask = retry;
    }

    @Override
    public Object call() {
        // interstitialAd3 must be non-null when call() runs.
        AdsHostActivity.interstitialAd3.show(activity);
        AdsHostActivity.interstitialAd3.setFullScreenContentCallback(new AppOpenShowCallback(this));
        return null;
    }
}
