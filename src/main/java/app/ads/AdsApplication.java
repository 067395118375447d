/*
 * Starts the ad SDKs when the application process is created. It first starts Google Mobile Ads
 * with a completion listener that does nothing, then starts Audience Network. Last, it creates an
 * AppOpenManager bound to this application.
 */
package app.ads;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.newAds2021.adutils.AppOpenManager;

public class AdsApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AudienceNetworkAds.initialize(this);
        new AppOpenManager(this);
    }
}
