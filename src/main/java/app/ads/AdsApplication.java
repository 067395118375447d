package app.ads;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.newAds2021.adutils.AppOpenManager;

import adinit.InitCallback;
import adinit.InitStatus;

public class AdsApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Both ad SDKs are initialized before AppOpenManager is created. The init status is
        // ignored.
        MobileAds.initialize(this, new InitCallback() {
            @Override
            public void onComplete(InitStatus initializationStatus) {
            }
        });
        AudienceNetworkAds.initialize(this);
        // The manager is created for its side effects, and no reference to it is kept.
        new AppOpenManager(this);
    }
}
