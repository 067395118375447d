/*
 * Stand-in for the OneSignal push SDK's OneSignal entry point (com.onesignal, not served here):
 * initWithContext and setAppId only; it keeps what it is given and sends nothing.
 */
package com.onesignal;

import android.content.Context;

public class OneSignal {
    static Context appContext;
    static String appId;

    public static void initWithContext(Context context) {
        appContext = context;
    }

    public static void setAppId(String id) {
        appId = id;
    }
}
