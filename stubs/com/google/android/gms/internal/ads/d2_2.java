// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: a deferred step run by its a().
package com.google.android.gms.internal.ads;

public interface d2_2 {
    void a();
}
