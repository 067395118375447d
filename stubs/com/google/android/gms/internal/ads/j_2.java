// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: the app foreground monitor. u is its lock, v says
// the app is seen in the foreground, w that it has gone to the background, x the listeners to tell.
package com.google.android.gms.internal.ads;

import ads.ForegroundListener;

import java.util.ArrayList;
import java.util.List;

public class j_2 {
    public final Object u = new Object();
    public boolean v;
    public boolean w;
    public final List<ForegroundListener> x = new ArrayList<>();
}
