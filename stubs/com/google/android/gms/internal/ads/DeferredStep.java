// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: a deferred step run by its run().
package com.google.android.gms.internal.ads;

public interface DeferredStep {
    void run();
}
