// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: the holder of a media period's extractor (u)
// and the input it reads (v).
package com.google.android.gms.internal.ads;

public class c1_2 {
    public Object u;
    public Object v;
}
