/*
 * Shows the static AdsHostActivity.rewardedInterstitial in the given activity. It then attaches a
 * RewardShowCallback that holds this task's host, activity and continuation. The field must be
 * non-null when call runs, and call returns null.
 */
package app.ads;

import android.app.Activity;

import java.util.concurrent.Callable;

public class RewardShowTask implements Callable {
    public final AdsHostActivity host;
    public final Activity activity;
    public final Callable callback;

    public RewardShowTask(AdsHostActivity host, Activity activity, Callable callback) {
        this.host = host;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public Object call() {
        AdsHostActivity.rewardedInterstitial.show(activity);
        AdsHostActivity.rewardedInterstitial.setFullScreenContentCallback(new RewardShowCallback(this));
        return null;
    }
}
