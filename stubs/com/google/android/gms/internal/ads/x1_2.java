// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: a class whose static U is read before an SDK
// event is reported.
package com.google.android.gms.internal.ads;

public class x1_2 {
    public static int U;
}
