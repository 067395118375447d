// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: the SDK's static log helper (tag "Ads").
package androidx.appcompat.widget;

import android.util.Log;

public final class n_2 {
    private static final String TAG = "Ads";

    public static boolean f() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void g(String msg) {
        Log.i(TAG, msg);
    }

    public static void l(String msg) {
        Log.w(TAG, msg);
    }

    public static void m(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }

    public static void j(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    public static void o(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }
}
