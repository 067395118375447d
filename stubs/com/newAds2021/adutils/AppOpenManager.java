// Stand-in for the com.newAds2021 ads library's AppOpenManager: keeps an app-open ad loaded (unit id
// gAppopen1, only while showAds and showAppopen1 are on) and shows it, with app.ads.AppOpenCallback, when an
// activity of the app comes back to the foreground.
package com.newAds2021.adutils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.newAds2021.adsmodels.AdsPrefernce;

import app.ads.AppOpenCallback;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    public static boolean isShowingAd = false;

    public AppOpenAd appOpenAd;

    private final Application application;
    private final AdsPrefernce adsPrefernce;
    private Activity currentActivity;
    private int startedActivities;
    private boolean inBackground;

    public AppOpenManager(Application application) {
        this.application = application;
        adsPrefernce = new AdsPrefernce(application);
        application.registerActivityLifecycleCallbacks(this);
        loadAd();
    }

    public void loadAd() {
        if (appOpenAd != null || !adsPrefernce.showAds() || !adsPrefernce.showAppopen1()) return;
        AppOpenAd.load(application, adsPrefernce.gAppopen1(), new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        appOpenAd = null;
                    }
                });
    }

    private void showAdIfAvailable() {
        if (isShowingAd || !adsPrefernce.showAds() || !adsPrefernce.showAppopen1()) return;
        if (appOpenAd == null) {
            loadAd();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new AppOpenCallback(this));
        appOpenAd.show(currentActivity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        if (startedActivities++ == 0 && inBackground) {
            inBackground = false;
            showAdIfAvailable();
        } else {
            // Once the configuration turns app-open ads on, the next screen loads one for later.
            loadAd();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A configuration change restarts the activity without leaving the foreground.
        if (--startedActivities == 0 && !activity.isChangingConfigurations()) inBackground = true;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) currentActivity = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}
