package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import callbacks.TaskCallback;

/**
 * Full-screen callback for the ad shown by AppOpenLoadWithShowListener. Every path ends in
 * retryTask except a cancelled reload.
 */
public class AppOpenShowRetryCallback extends FullScreenContentCallback {
    public final AppOpenLoadWithShowListener loadTask;

    public AppOpenShowRetryCallback(AppOpenLoadWithShowListener task) {
        loadTask = task;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        try {
            loadTask.retryTask.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        AdsHostActivity.appOpenAd = null;
        // After a show failure, appOpenAd is cleared and another load is attempted. retryTask runs
        // only from run().
        loadTask.adsActivity.runAfterAppOpenLoad(loadTask.activity, new TaskCallback() {
            @Override
            public void run() {
                try {
                    loadTask.retryTask.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // onEnd (flow cancelled): retryTask is not run, so the caller's continuation stops here.
            @Override
            public void onEnd() {

            }
        });
    }

    /**
     * The reference is cleared once the ad is shown, so the same ad is not reused.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        AdsHostActivity.appOpenAd = null;
    }
}
