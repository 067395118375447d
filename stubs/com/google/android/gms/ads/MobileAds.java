// Stand-in for the Google Mobile Ads SDK's MobileAds: initialize reports a status to either kind of
// listener on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adinit.InitCallback;
import u5.b_2;
import u5.c_2;

public class MobileAds {
    public static void initialize(Context context, InitCallback listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(new b_2()));
    }

    public static void initialize(Context context, c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new b_2()));
    }
}
