/*
 * Runs app-wide startup: after the ad base class finishes its own setup, it initializes OneSignal
 * with this context and then sets its app ID.
 */
package com.qualaria.hdstreamming.common;

import com.onesignal.OneSignal;

import app.ads.AdsApplication;

public class ApplicationClass extends AdsApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
    }

}
