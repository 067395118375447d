// Stand-in for the Google Mobile Ads SDK's AppOpenAd: its static load, the same as
// app.appopen.AppOpenAdHandle.load (the loaded ad is an r5.a_2).
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import app.appopen.AppOpenAdHandle;
import r5.a_2;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    public static void load(Context context, String adUnitId, AdRequest adRequest, int orientation,
                            a_2.a_3 callback) {
        AppOpenAdHandle.load(context, adUnitId, adRequest, orientation, callback);
    }
}
