/*
 * Loads a slot-1 interstitial on demand and shows it as soon as it arrives. The ad is stored in
 * AdsHostActivity.interstitialAd, shown on activity, and given an InterstitialLoadShowCallback
 * that reads this listener's fields. A null ad skips showing and runs retryTask directly. A load
 * failure clears the slot and calls retryLoad with the same activity and retryTask.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.concurrent.Callable;

public class InterstitialLoadListener extends InterstitialAdLoadCallback {

    public final AdsHostActivity adsActivity;
    public final Activity activity;
    /**
     * Work run once the ad flow ends; it is shared with InterstitialLoadShowCallback through this
     * field.
     */
    public final Callable retryTask;

    public InterstitialLoadListener(AdsHostActivity adsActivity, Activity activity, Callable retryTask) {
        this.adsActivity = adsActivity;
        this.activity = activity;
        this.retryTask = retryTask;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitial) {
        AdsHostActivity.interstitialAd = interstitial;
        // With no ad to show, retryTask runs at once so the flow still moves on.
        if (interstitial != null) {
            interstitial.show(activity);
            AdsHostActivity.interstitialAd.setFullScreenContentCallback(new InterstitialLoadShowCallback(this));
        } else {
            try {
                retryTask.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Handle the error
        AdsHostActivity.interstitialAd = null;
        // Clearing the slot before retryLoad leaves no stale ad behind.
        adsActivity.retryLoad(activity, retryTask);
    }
}
