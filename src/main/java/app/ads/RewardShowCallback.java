/*
 * Follows the full-screen lifecycle of the shared rewarded interstitial for a RewardShowTask.
 * Showing the ad clears the static rewardedInterstitial. Dismissal preloads interstitial B and
 * runs the task's continuation. A failed show clears the field and hands the task's activity and
 * continuation to the host's reward fallback.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class RewardShowCallback extends FullScreenContentCallback {
    public final RewardShowTask wrapper;

    public RewardShowCallback(RewardShowTask wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        wrapper.host.preloadInterstitialB();
        try {
            wrapper.callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdsHostActivity.rewardedInterstitial = null;
        wrapper.host.showRewardFallback(wrapper.activity, wrapper.callback);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdsHostActivity.rewardedInterstitial = null;
    }
}
