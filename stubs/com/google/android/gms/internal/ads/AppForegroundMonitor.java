// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: the app foreground monitor. lock is its lock,
// foreground says the app is seen in the foreground, wentBackground that it has gone to the background,
// listeners are the listeners to tell.
package com.google.android.gms.internal.ads;

import ads.ForegroundListener;

import java.util.ArrayList;
import java.util.List;

public class AppForegroundMonitor {
    public final Object lock = new Object();
    public boolean foreground;
    public boolean wentBackground;
    public final List<ForegroundListener> listeners = new ArrayList<>();
}
